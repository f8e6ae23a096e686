// Stand-in for Firestore's hard assertions and direct executor.
package checks;

import java.util.concurrent.Executor;

public class Checks {
    public static void hardAssert(String msg, boolean ok) { if (!ok) W2.Assert.fail("%s", msg); }
    public static Executor directExecutor() { return Runnable::run; }
}
