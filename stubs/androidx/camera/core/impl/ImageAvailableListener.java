// Stand-in for CameraX's image-available listener; any ImageAvailableListener can listen to an ImageReaderProxy.
package androidx.camera.core.impl;

public interface ImageAvailableListener extends ImageReaderProxy.OnImageAvailableListener {}
