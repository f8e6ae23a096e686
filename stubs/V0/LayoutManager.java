// Stand-in for RecyclerView's LayoutManager (horizontal side); keeps just what the callers use.
package V0;
import android.view.ViewGroup;
public class LayoutManager extends recycler.LayoutController {
    public int width;
    public LayoutManager(ViewGroup p) {
        super(p); width = p.getWidth();
        p.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> width = r - l);
    }
    public int getPaddingLeft() { return parent.getPaddingLeft(); }
    public int getPaddingRight() { return parent.getPaddingRight(); }
    public android.view.View getChildAt(int i) { return childAt(i); }
}
