// Stand-in for androidx CallbackToFutureAdapter.Resolver (R flavour).
package R;

public interface Resolver { Object setFutureResult(Completer c); }
