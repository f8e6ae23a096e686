// Stand-in for the ads plugin's template font style; keeps just what the callers use.
package adstyle;
import android.graphics.Typeface;
public enum FontStyle {
    NORMAL(Typeface.DEFAULT), BOLD(Typeface.DEFAULT_BOLD), MONOSPACE(Typeface.MONOSPACE);
    private final Typeface face;
    FontStyle(Typeface f) { face = f; }
    public Typeface typeface() { return face; }
}
