// Stand-in for androidx CallbackToFutureAdapter.Completer: one settable outcome, also readable as the future.
package R;

import futures.FutureCompleter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Holds one outcome that can be set only once; unlike androidx's Completer, it lacks setCancelled
 * and never fails when dropped unset.
 */
public class Completer implements FutureCompleter {
    public Object value;
    public Throwable error;
    public boolean done;
    private final List<Runnable> listeners = new ArrayList<>();

    @Override public boolean set(Object value) { return finish(value, null); }

    @Override public boolean setException(Throwable t) { return finish(null, t); }

    private boolean finish(Object v, Throwable t) {
        List<Runnable> run;
        synchronized (this) {
            if (done) return false;
            value = v; error = t; done = true;
            run = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : run) r.run();
        return true;
    }

    public void addListener(Runnable r, Executor executor) {
        synchronized (this) {
            if (!done) { listeners.add(() -> executor.execute(r)); return; }
        }
        executor.execute(r);
    }
}
