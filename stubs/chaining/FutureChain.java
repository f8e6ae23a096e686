// Stand-in for CameraX's Futures.propagate: a future's outcome is passed to a completer on an executor.
package chaining;

import R.Completer;
import futures.FutureCompleter;
import java.util.concurrent.Executor;

public final class FutureChain {
    public static void propagate(boolean cancelToo, Completer from, FutureCompleter to, Executor executor) {
        if (to == null) throw new NullPointerException("completer");
        from.addListener(() -> { if (from.error != null) to.setException(from.error); else to.set(from.value); }, executor);
    }
}
