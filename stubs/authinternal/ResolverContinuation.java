// Stand-in for the Firebase Auth resolver continuation: a finished sign-in is kept as the resolver's result.
package authinternal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class ResolverContinuation<T> implements Continuation<T, Task<Object>> {
    final FactorResolver resolver;

    public ResolverContinuation(FactorResolver r, int kind) { resolver = r; }

    @Override
    @SuppressWarnings("unchecked")
    public Task<Object> then(Task<T> t) {
        if (t.isSuccessful()) resolver.result = t.getResult();
        return (Task<Object>) t;
    }
}
