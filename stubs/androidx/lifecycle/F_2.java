// Stand-in for an androidx lifecycle holder object; callers only create it.
package androidx.lifecycle;
public class F_2 {}
