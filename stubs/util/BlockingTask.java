// Stand-in for a task gated by a permit; the runner releases it after the work.
package util;

import java.util.concurrent.Semaphore;

public class BlockingTask { public final Semaphore semaphore = new Semaphore(0); }
