// Stand-in for CameraX's SessionConfig.ErrorListener.
package androidx.camera.core.impl;

public interface SessionErrorListener { void onError(SessionConfig config, SessionError error); }
