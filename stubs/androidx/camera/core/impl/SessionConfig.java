// Stand-in for CameraX's SessionConfig (only passed along to error listeners).
package androidx.camera.core.impl;

public class SessionConfig {}
