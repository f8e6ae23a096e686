// Stand-in for androidx.fragment's FragmentStore: active fragments by their who id.
package store;

import D0.Fragment;
import java.util.HashMap;

public class FragmentStore {
    public final HashMap<String, Fragment> active = new HashMap<>();
    /**
     * Looks only at top-level fragments; androidx also searches their child fragments.
     */
    public Fragment findFragmentByWho(String who) { return active.get(who); }
}
