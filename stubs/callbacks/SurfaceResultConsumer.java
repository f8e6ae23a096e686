// Stand-in for the preview surface release callback (outside library): releases the surface once the camera is done.
package callbacks;

import android.view.Surface;
import java.util.function.Consumer;

public class SurfaceResultConsumer implements Consumer<Object> {
    private final Surface surface;

    public SurfaceResultConsumer(Surface surface, int kind) { this.surface = surface; }

    public void accept(Object result) { surface.release(); }
}
