// Stand-in for the Flutter ads plugin's ad instance manager (reports to Dart); keeps just what the callers use.
package adbridge;
public class AdManager {
    public int loadedId = -1, paidId = -1;
    public Object loadedInfo;
    public void onAdLoaded(int adId, Object responseInfo) { loadedId = adId; loadedInfo = responseInfo; }
    public void onPaidEvent(int adId, long micros) { paidId = adId; }
}
