// Stand-in for the FragmentManager as its permission launcher sees it.
package fragment;

import java.util.ArrayDeque;
import store.FragmentStore;

public class FragmentHost {
    public final ArrayDeque<LaunchRequest> launchedRequests = new ArrayDeque<>();
    public final FragmentStore store = new FragmentStore();
}
