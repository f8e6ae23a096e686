// Stand-in for a Firebase Storage task: k() runs its work, a() makes sure it ends in a final state; a is its lock.
package com.google.firebase.storage;

public class StorageTask {
    public final Object a = new Object();
    public final Runnable work;
    public volatile String state = "QUEUED";

    public StorageTask(Runnable w) { work = w; }

    public void k() { state = "RUNNING"; work.run(); state = "SUCCESS"; }

    public void a() { synchronized (a) { if (state.equals("RUNNING")) state = "FAILURE"; } }
}
