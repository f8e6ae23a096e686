// Stand-in for the ads SDK's native ad (ad service); keeps just what the callers use.
package com.google.android.gms.ads.nativead;
public class NativeAd {
    public interface OnPaidEventListener { void onPaidEvent(long micros); }
    public OnPaidEventListener paidListener;
    public final String responseInfo;
    public NativeAd(String info) { responseInfo = info; }
    public void setOnPaidEventListener(OnPaidEventListener l) { paidListener = l; }
    public String getResponseInfo() { return responseInfo; }
}
