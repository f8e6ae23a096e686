// Stand-in for Guava's checkState; keeps just what the callers use.
package verify;
public final class StateCheck {
    public static void check(String msg, boolean ok) { a.Checks.checkState(msg, ok); }
}
