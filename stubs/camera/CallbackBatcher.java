// Stand-in for a batcher of camera callbacks: pending callbacks are run together by TaskRunner 15.
package camera;

import java.util.ArrayList;
import java.util.List;

public class CallbackBatcher {
    public final Object lock = new Object();
    public final List<Runnable> pending = new ArrayList<>();

    public void dispatchAll(List<Runnable> batch) { for (Runnable r : batch) r.run(); }
}
