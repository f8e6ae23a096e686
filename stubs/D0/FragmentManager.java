// Stand-in for androidx.fragment's FragmentManager: launched requests, fragments, pending actions.
package D0;

import java.util.ArrayDeque;
import store.FragmentStore;

public class FragmentManager {
    public final ArrayDeque<LaunchedFragmentInfo> launchedFragments = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();
    public final ArrayDeque<Runnable> pendingActions = new ArrayDeque<>();

    /** Runs the pending actions in order (execPendingActions). */
    public void flush() { for (Runnable r; (r = pendingActions.poll()) != null; ) r.run(); }
}
