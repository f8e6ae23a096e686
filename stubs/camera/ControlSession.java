// Stand-in for the camera capture session control (a device): numbers submitted session config updates; the device reports each one done.
package camera;

import java.util.SortedMap;
import java.util.TreeMap;

public class ControlSession {
    public int submitted;
    private final TreeMap<Integer, Runnable> waiting = new TreeMap<>();

    public synchronized int submitUpdate() { return ++submitted; }

    public synchronized void whenCompleted(int sequenceId, Runnable r) { waiting.put(sequenceId, r); }

    public void onCaptureCompleted(int sequenceId) {
        Runnable[] run;
        synchronized (this) {
            SortedMap<Integer, Runnable> done = waiting.headMap(sequenceId + 1);
            run = done.values().toArray(new Runnable[0]);
            done.clear();
        }
        for (Runnable r : run) r.run();
    }
}
