// Stand-in for CameraX's image source side of ImageReaderProxy: the newest image.
package androidx.camera.core.impl;

import B.ImageProxy;

public interface LatestImageSource { ImageProxy acquireLatestImage(); }
