// Stand-in for CameraX's capture-result image info data: result, tags, timestamp.
package O;

import androidx.camera.core.impl.A0_2;

public class CaptureInfo {
    public final Object result;
    public final A0_2 tags;
    public final long timestamp;

    public CaptureInfo(Object result, A0_2 tags, long timestamp) { this.result = result; this.tags = tags; this.timestamp = timestamp; }
}
