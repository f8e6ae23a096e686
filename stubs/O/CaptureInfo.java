// Stand-in for CameraX's capture-result image info data; only its timestamp is read.
package O;

import androidx.camera.core.impl.A0_2;

public class CaptureInfo {
    public final long timestamp;

    public CaptureInfo(Object result, A0_2 tags, long timestamp) { this.timestamp = timestamp; }
}
