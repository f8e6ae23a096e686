// Stand-in for the Play services Task API: a result that completes once and runs its listeners then.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    boolean finish(T value, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = error;
            notifyAll();
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) r.run();
        return true;
    }

    private void whenDone(Runnable r) {
        synchronized (this) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        r.run();
    }

    private static void on(Executor executor, Runnable r) {
        // With no executor a listener runs at once, either on the thread that completes the task
        // or on the thread adding it. Play services posts such listeners to the main thread
        // instead.
        if (executor == null) r.run();
        else executor.execute(r);
    }

    synchronized void await() throws InterruptedException {
        while (!complete) wait();
    }

    public synchronized boolean isComplete() { return complete; }
    public synchronized boolean isSuccessful() { return complete && exception == null; }
    public synchronized Exception getException() { return exception; }

    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeExecutionException(exception);
        return result;
    }

    public synchronized <X extends Exception> T getResult(Class<X> type) throws X {
        if (exception != null && type.isInstance(exception)) throw type.cast(exception);
        return getResult();
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> l) { return addOnSuccessListener(null, l); }
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> l) {
        whenDone(() -> { if (exception == null) on(executor, () -> l.onSuccess(result)); });
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener l) { return addOnFailureListener(null, l); }
    public Task<T> addOnFailureListener(Executor executor, OnFailureListener l) {
        whenDone(() -> { if (exception != null) on(executor, () -> l.onFailure(exception)); });
        return this;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> l) { return addOnCompleteListener(null, l); }
    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> l) {
        whenDone(() -> on(executor, () -> l.onComplete(this)));
        return this;
    }

    public <R> Task<R> continueWith(Continuation<T, R> c) { return continueWith(null, c); }
    public <R> Task<R> continueWith(Executor executor, Continuation<T, R> c) {
        return continueWithTask(executor, t -> Tasks.forResult(c.then(t)));
    }

    public <R> Task<R> continueWithTask(Continuation<T, Task<R>> c) { return continueWithTask(null, c); }
    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> c) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        addOnCompleteListener(executor, t -> {
            try {
                c.then(t).addOnCompleteListener(r -> next.finish(r));
            } catch (RuntimeExecutionException e) {
                next.setException((Exception) e.getCause());
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.getTask();
    }
}
