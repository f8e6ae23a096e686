// Stand-in for CameraX's SurfaceRequest (a camera device asking for a preview surface); keeps the surface it is given.
package camera;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;

public class PreviewSurfaceRequest {
    public final Size resolution;
    public Surface surface;

    public PreviewSurfaceRequest(Size resolution) { this.resolution = resolution; }

    public void provideSurface(Surface s, Executor executor, Object onReleased) { surface = s; }
}
