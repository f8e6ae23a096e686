// Stand-in for CameraX's ImageReaderProxy.
package androidx.camera.core.impl;

import B.ImageProxy;
import android.view.Surface;
import java.util.concurrent.Executor;

/**
 * Listeners here get a LatestImageSource, not CameraX's ImageReaderProxy.
 */
public interface ImageReaderProxy extends LatestImageSource {
    interface OnImageAvailableListener { void onImageAvailable(LatestImageSource reader); }

    ImageProxy acquireNextImage();
    void close();
    int getHeight();
    int getWidth();
    int t();
    int M();
    Surface getSurface();
    void clearOnImageAvailableListener();
    void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor);
}
