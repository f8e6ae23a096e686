// Stand-in for androidx.activity.FullyDrawnReporter; keeps just what the callers use.
package activity;

import java.util.ArrayList;
import java.util.List;

public class ReportNotifier {
    public final Object lock = new Object();
    public final Runnable report;
    public final List<Runnable> callbacks = new ArrayList<>();
    public int reporterCount;
    public boolean reported;

    public ReportNotifier(Runnable report) { this.report = report; }

    /** The posted report: done once, only when no reporter is still active. */
    public static void fire(ReportNotifier n) {
        synchronized (n.lock) {
            if (n.reporterCount != 0 || n.reported) return;
            n.report.run();
            n.reported = true;
            for (Runnable r : n.callbacks) r.run();
            n.callbacks.clear();
        }
    }
}
