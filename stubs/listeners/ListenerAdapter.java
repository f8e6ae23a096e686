// Stand-in for the ads plugin's listener adapters; keeps just what the callers use.
package listeners;
import adbridge.AdManager;
import android.widget.EditText;
import com.google.android.gms.ads.nativead.NativeAd;
import nativead.NativeAdHolder;
public class ListenerAdapter implements NativeAd.OnPaidEventListener {
    public final Object target;
    public AdManager manager;
    public ListenerAdapter(EditText text) { target = text; }
    public ListenerAdapter(int kind, AdManager m, NativeAdHolder holder) { manager = m; target = holder; }
    @Override public void onPaidEvent(long micros) { manager.onPaidEvent(((NativeAdHolder) target).adId, micros); }
}
