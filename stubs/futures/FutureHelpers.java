// Stand-in for Guava's Futures helpers; keeps just what the callers use.
package futures;
public final class FutureHelpers {
    public static concurrent.PendingResult immediate(Object v) { return new concurrent.PendingResult(v); }
}
