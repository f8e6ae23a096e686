// Stand-in for androidx CallbackToFutureAdapter.Resolver.
package futures;

public interface FutureResolver { Object attachCompleter(Completer c); }
