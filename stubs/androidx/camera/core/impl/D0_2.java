// Stand-in for CameraX's ExtendableBuilder: gives its mutable config.
package androidx.camera.core.impl;

public interface D0_2 { b0_2 getConfig(); }
