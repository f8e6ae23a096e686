// Stand-in for a future completer's setters (androidx Completer); true only for the first outcome.
package futures;

public interface FutureCompleter {
    boolean set(Object value);

    boolean setException(Throwable t);
}
