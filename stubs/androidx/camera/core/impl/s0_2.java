// Stand-in for CameraX's SessionConfig.SessionError.
package androidx.camera.core.impl;

public enum s0_2 { SESSION_ERROR_SURFACE_NEEDS_RESET }
