// Stand-in for a Firestore AsyncQueue delayed task: a task due on its queue after a delay, until it runs or is cancelled.
package core;

import app.dispatch.TaskRunner;
import java.util.concurrent.*;

public class DelayedTask {
    public final Object queue;
    public final Runnable task;
    private ScheduledFuture<?> future;

    public DelayedTask(Object queue, Runnable task) { this.queue = queue; this.task = task; }

    public synchronized void start(ScheduledExecutorService executor, long delayMs) {
        future = executor.schedule(new TaskRunner(this, 3), delayMs, TimeUnit.MILLISECONDS);
    }

    public synchronized ScheduledFuture<?> getScheduledFuture() { return future; }

    public synchronized void markDone() {
        checks.Checks.hardAssert("Caller should have verified scheduledFuture is non-null.", future != null);
        future = null;
    }

    /** A task already running is left to finish (and mark itself done). */
    public synchronized void cancel() {
        if (future != null && future.cancel(false)) markDone();
    }
}
