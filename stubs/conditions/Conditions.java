// Stand-in for Guava-style precondition checks.
package conditions;

public final class Conditions {
    public static void checkState(String msg, boolean ok) { a.Checks.checkState(msg, ok); }
}
