// Stand-in for androidx.window's WindowLayoutInfo: the window's display features.
package layoutinfo;

import java.util.List;

public class LayoutInfo {
    public final List<Object> displayFeatures;
    public LayoutInfo(List<Object> displayFeatures) { this.displayFeatures = displayFeatures; }
}
