// Stand-in for Firestore's Assert: a failed internal assertion.
package W2;

public class Assert {
    public static AssertionError fail(String fmt, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(fmt, args));
    }
}
