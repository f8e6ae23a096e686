// Stand-in for RecyclerView's horizontal view-bounds callback; keeps just what the callers use.
package V0;
import android.view.View;
public interface BoundsCallback {
    int getItemCount();
    View getChildAt(int i);
    int getRemaining();
    int getDecoratedLeft(View v);
    int getDecoratedRight(View v);
}
