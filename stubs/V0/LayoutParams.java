// Stand-in for RecyclerView's LayoutParams; keeps just what the callers use.
package V0;
public class LayoutParams extends recycler.ItemParams {
    public LayoutParams(int w, int h) { super(w, h); }
}
