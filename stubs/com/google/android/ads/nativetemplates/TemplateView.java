// Stand-in for the native templates view (ads UI); keeps the styles and the bound ad.
package com.google.android.ads.nativetemplates;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import templates.TemplateStyle;
public class TemplateView extends FrameLayout {
    public TemplateStyle styles;
    public NativeAd nativeAd;
    public TemplateView(Context c, AttributeSet a) { super(c, a); }
    /**
     * Only mainBackground is applied here; the templates library also styles the text and buttons.
     */
    public void setStyles(TemplateStyle s) {
        styles = s;
        if (s.mainBackground != null) setBackground(s.mainBackground);
    }
    public void setNativeAd(NativeAd ad) { nativeAd = ad; }
}
