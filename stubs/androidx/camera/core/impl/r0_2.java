// Stand-in for CameraX's SessionConfig.ErrorListener.
package androidx.camera.core.impl;

public interface r0_2 { void a(u0 config, s0_2 error); }
