// Stand-in for androidx's Preconditions; keeps just what the callers use.
package a;
public final class Checks {
    public static void checkState(String msg, boolean ok) { if (!ok) throw new IllegalStateException(msg); }
}
