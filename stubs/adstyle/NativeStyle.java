// Stand-in for the ads plugin's native template style; keeps just what the callers use.
package adstyle;
import android.graphics.drawable.ColorDrawable;
public class NativeStyle {
    public TemplateType templateType = TemplateType.MEDIUM;
    public ColorDrawable mainBackground;
    public TextStyle callToAction, primaryText, secondaryText, tertiaryText;
}
