// Stand-in for FragmentManager.LaunchedFragmentInfo of a permission request.
package fragment;

public class LaunchRequest extends D0.LaunchedFragmentInfo {
    public LaunchRequest(String who, int requestCode) { super(who, requestCode); }
}
