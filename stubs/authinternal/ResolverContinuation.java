// Stand-in for the Firebase Auth resolver continuation: the sign-in task is passed on as it is.
package authinternal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class ResolverContinuation<T> implements Continuation<T, Task<Object>> {
    public ResolverContinuation(FactorResolver r, int kind) {}

    @Override
    @SuppressWarnings("unchecked")
    public Task<Object> then(Task<T> t) { return (Task<Object>) t; }
}
