// Stand-in for CameraX's ExtendableBuilder: gives its mutable config.
package androidx.camera.core.impl;

public interface ExtendableBuilder { MutableConfig getConfig(); }
