// Stand-in for Firestore's AsyncQueue: one worker thread running tasks in order, delayed ones after their delay.
package util;

import core.DelayedTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class WorkQueue {
    private volatile Thread thread;
    public final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, r -> {
        thread = new Thread(r, "Firestore worker");
        thread.setDaemon(true);
        return thread;
    });

    public WorkQueue() { executor.setRemoveOnCancelPolicy(true); }

    /**
     * Ignores timerId, unlike AsyncQueue, which rejects a second pending task with the same timer
     * id.
     */
    public DelayedTask enqueueAfterDelay(Object timerId, long delayMs, Runnable task) {
        DelayedTask delayed = new DelayedTask(this, task);
        delayed.start(executor, delayMs);
        return delayed;
    }

    public void checkThread() { checks.Checks.hardAssert("We are running on the wrong thread", Thread.currentThread() == thread); }
}
