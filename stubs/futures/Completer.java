// Stand-in for androidx CallbackToFutureAdapter.Completer (same completer as R.Completer and app.future.FutureCompleter).
package futures;

public class Completer extends R.Completer {}
