// Stand-in for a Firebase Storage task's listener registry: handler map, queue and the shared tracker.
package registry;

import com.google.firebase.storage.s_2;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import lifecycle.LifecycleTracker;

public class ListenerRegistry {
    public final s_2 task;
    public final HashMap<Object, Object> handlerMap = new HashMap<>();
    public final ConcurrentLinkedQueue<Object> listenerQueue = new ConcurrentLinkedQueue<>();

    public ListenerRegistry(s_2 t) { task = t; }

    public void add(Object listener, Object handler) {
        synchronized (task.a) { listenerQueue.add(listener); handlerMap.put(listener, handler); LifecycleTracker.shared.add(listener); }
    }
}
