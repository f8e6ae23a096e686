// Stand-in for CameraX's SurfaceRequest (a camera device asking for a preview surface).
package camera;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class PreviewSurfaceRequest {
    public final Size resolution;
    public Surface surface;
    public boolean invalidated;

    public PreviewSurfaceRequest(Size resolution) { this.resolution = resolution; }

    public void provideSurface(Surface s, Executor executor, Consumer<Object> onReleased) { surface = s; }

    public void invalidate() { invalidated = true; }
}
