// Stand-in for CameraX's ReadableConfig: gives its config.
package androidx.camera.core.impl;

public interface l0_2 { K_2 u(); }
