// Stand-in for the ads plugin's template font style; keeps just what the callers use.
package adstyle;
import android.graphics.Typeface;
public enum FontStyle {
    BOLD(Typeface.DEFAULT_BOLD);
    private final Typeface face;
    FontStyle(Typeface f) { face = f; }
    public Typeface typeface() { return face; }
}
