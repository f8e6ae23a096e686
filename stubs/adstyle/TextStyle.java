// Stand-in for the ads plugin's template text style; keeps just what the callers use.
package adstyle;
import android.graphics.drawable.ColorDrawable;
public class TextStyle {
    public ColorDrawable background, textColor;
    public FontStyle font;
    public Float size;
    public Float textSize() { return size; }
}
