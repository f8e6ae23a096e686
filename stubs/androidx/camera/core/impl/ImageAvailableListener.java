// Stand-in for CameraX's image-available listener (onImageAvailable is d); any ImageAvailableListener can listen to an ImageReaderProxy.
package androidx.camera.core.impl;

public interface ImageAvailableListener extends ImageReaderProxy.OnImageAvailableListener {}
