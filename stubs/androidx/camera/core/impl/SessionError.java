// Stand-in for CameraX's SessionConfig.SessionError.
package androidx.camera.core.impl;

/**
 * Only the reset error; CameraX also has SESSION_ERROR_UNKNOWN.
 */
public enum SessionError { SESSION_ERROR_SURFACE_NEEDS_RESET }
