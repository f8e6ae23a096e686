// Stand-in for a Firebase Storage task's listener registry: handler map, queue and the shared tracker.
package registry;

import com.google.firebase.storage.StorageTask;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import lifecycle.LifecycleTracker;

public class ListenerRegistry {
    public final StorageTask task;
    public final HashMap<Object, Object> handlerMap = new HashMap<>();
    public final ConcurrentLinkedQueue<Object> listenerQueue = new ConcurrentLinkedQueue<>();

    public ListenerRegistry(StorageTask t) { task = t; }

    public void add(Object listener, Object handler) {
        synchronized (task.lock) { listenerQueue.add(listener); handlerMap.put(listener, handler); LifecycleTracker.shared.add(listener); }
    }
}
