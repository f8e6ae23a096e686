// Stand-in for androidx.activity.ComponentActivity and its LifecycleRegistry; keeps just what the callers use.
package activity;

import java.util.ArrayList;
import java.util.List;

public class HostActivity {
    public final Object backInvoker = new Object();
    public final Registry lifecycleRegistry = new Registry();

    public static class Registry {
        public final List<BackObserver> observers = new ArrayList<>();
        public boolean created;
        public void addObserver(BackObserver o) { observers.add(o); if (created) o.onCreate(); }
        public void create() { created = true; for (BackObserver o : observers) o.onCreate(); }
    }
}
