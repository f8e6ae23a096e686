// Stand-in for CameraX's image-available listener (onImageAvailable is d); any X_2 can listen to an ImageReaderProxy.
package androidx.camera.core.impl;

public interface X_2 extends ImageReaderProxy.OnImageAvailableListener {}
