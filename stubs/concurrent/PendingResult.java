// Stand-in for Guava's ListenableFuture (an already-completed one); keeps just what the callers use.
package concurrent;
public class PendingResult {
    public final Object value;
    public PendingResult(Object v) { value = v; }
    public Object get() { return value; }
}
