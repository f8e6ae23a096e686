// Stand-in for the preview surface release callback (outside library); the camera stand-in never releases a surface, so it keeps nothing.
package callbacks;

import android.view.Surface;

public class SurfaceResultConsumer {
    public SurfaceResultConsumer(Surface surface, int kind) {}
}
