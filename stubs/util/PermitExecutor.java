// Stand-in for an executor that bounds concurrent runs with permits.
package util;

import java.util.concurrent.Semaphore;

public class PermitExecutor {
    public final Semaphore semaphore;
    public PermitExecutor(int permits) { semaphore = new Semaphore(permits); }
}
