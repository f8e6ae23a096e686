package app.dispatch;

/** Receives a loaded native ad. */
public interface EventSink {
    void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad);
}
