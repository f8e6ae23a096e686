// Stand-in for FragmentManager.LaunchedFragmentInfo: which fragment launched which request.
package D0;

public class LaunchedFragmentInfo {
    public final String who;
    public final int requestCode;
    public LaunchedFragmentInfo(String who, int requestCode) { this.who = who; this.requestCode = requestCode; }
}
