// Stand-in for androidx CallbackToFutureAdapter: the resolver gets a completer, which is also the future.
package adapters;

import futures.Completer;
import futures.FutureResolver;

public final class FutureAdapter {
    public static Completer getFuture(FutureResolver resolver) {
        Completer c = new Completer();
        try {
            resolver.attachCompleter(c);
        } catch (Exception e) {
            c.setException(e);
        }
        return c;
    }
}
