// Stand-in for CameraX's image info over capture info.
package G;

import B.ImageProxy;
import O.CaptureInfo;

public class ImageInfoAdapter implements ImageProxy.ImageInfo {
    private final CaptureInfo info;

    public ImageInfoAdapter(CaptureInfo info) { this.info = info; }

    @Override public long getTimestamp() { return info.timestamp; }
}
