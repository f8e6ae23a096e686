// Stand-in for androidx.activity.FullyDrawnReporter; keeps just what the callers use.
package activity;

public class ReportNotifier {
    public final Object lock = new Object();
    public final Runnable report;
    public boolean reported;

    public ReportNotifier(Runnable report) { this.report = report; }

    /** The posted report: done once. */
    public static void fire(ReportNotifier n) {
        synchronized (n.lock) {
            if (n.reported) return;
            n.report.run();
            n.reported = true;
        }
    }
}
