// Stand-in for androidx.window's WindowLayoutInfo; callers only pass it.
package layoutinfo;

public class LayoutInfo {}
