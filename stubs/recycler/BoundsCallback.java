// Stand-in for RecyclerView's vertical view-bounds callback; keeps just what the callers use.
package recycler;
import android.view.View;
public interface BoundsCallback {
    View getChildAt(int i);
    int getChildCount();
    int getRemaining();
    int getDecoratedTop(View v);
    int getDecoratedBottom(View v);
    void onReset();
}
