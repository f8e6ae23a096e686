// Stand-in for RecyclerView's LayoutManager over its parent view; keeps just what the callers use.
package recycler;
import android.view.View;
import android.view.ViewGroup;
public class LayoutController {
    public final ViewGroup parent;
    public int height;
    public LayoutController(ViewGroup p) {
        parent = p; height = p.getHeight();
        p.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> height = b - t);
    }
    public View childAt(int i) { return parent.getChildAt(i); }
    public int childCount() { return parent.getChildCount(); }
    public int paddingBottom() { return parent.getPaddingBottom(); }
}
