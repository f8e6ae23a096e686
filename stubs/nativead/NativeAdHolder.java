// Stand-in for the ads plugin's native ad (FlutterNativeAd); keeps just what the callers use.
package nativead;
import android.content.Context;
public class NativeAdHolder {
    public final Context context;
    public final adstyle.NativeStyle style;
    public final adbridge.AdManager adManager;
    public final int adId;
    public com.google.android.ads.nativetemplates.TemplateView templateView;
    public NativeAdHolder(Context c, adstyle.NativeStyle s, adbridge.AdManager m, int id) { context = c; style = s; adManager = m; adId = id; }
}
