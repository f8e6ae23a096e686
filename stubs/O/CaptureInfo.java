// Stand-in for CameraX's capture-result image info data; only its timestamp is read.
package O;

import androidx.camera.core.impl.TagBundle;

public class CaptureInfo {
    public final long timestamp;

    public CaptureInfo(Object result, TagBundle tags, long timestamp) { this.timestamp = timestamp; }
}
