// Stand-in for a Firebase Storage task: run() runs its work, ensureFinalState() makes sure it ends in a final state under its lock.
package com.google.firebase.storage;

public class StorageTask {
    public final Object lock = new Object();
    public final Runnable work;
    public volatile String state = "QUEUED";

    public StorageTask(Runnable w) { work = w; }

    public void run() { state = "RUNNING"; work.run(); state = "SUCCESS"; }

    public void ensureFinalState() { synchronized (lock) { if (state.equals("RUNNING")) state = "FAILURE"; } }
}
