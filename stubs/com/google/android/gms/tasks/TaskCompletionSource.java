// Stand-in for the Play services TaskCompletionSource: the producer side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() { return task; }

    public void setResult(T result) {
        // A second outcome throws a plain IllegalStateException here, while Play services throws
        // its DuplicateTaskCompletionException subclass.
        if (!task.finish(result, null)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(T result) { return task.finish(result, null); }

    public void setException(Exception e) {
        if (!task.finish(null, e)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetException(Exception e) { return task.finish(null, e); }

    void finish(Task<T> done) {
        if (done.isSuccessful()) task.finish(done.getResult(), null);
        else task.finish(null, done.getException());
    }
}
