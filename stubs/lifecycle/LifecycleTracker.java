// Stand-in for the activity lifecycle tracker that holds listeners to drop when an activity stops.
package lifecycle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LifecycleTracker {
    public static final LifecycleTracker shared = new LifecycleTracker();
    public final Set<Object> tracked = Collections.synchronizedSet(new HashSet<>());

    public void add(Object l) { tracked.add(l); }
    public void remove(Object l) { tracked.remove(l); }
}
