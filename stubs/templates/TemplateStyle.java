// Stand-in for the native templates style bundle; keeps just what the callers use.
package templates;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
public class TemplateStyle {
    public ColorDrawable mainBackground, callToActionBackground, primaryBackground, secondaryBackground, tertiaryBackground;
    public int callToActionTextColor, primaryTextColor, secondaryTextColor, tertiaryTextColor;
    public Typeface callToActionTypeface, primaryTypeface, secondaryTypeface, tertiaryTypeface;
    public float callToActionTextSize, primaryTextSize, secondaryTextSize, tertiaryTextSize;
}
