// Stand-in for RecyclerView's item LayoutParams with decoration insets; keeps just what the callers use.
package recycler;
import android.graphics.Rect;
import android.view.ViewGroup;
public class ItemParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();
    public ItemParams(int w, int h) { super(w, h); }
}
