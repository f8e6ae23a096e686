// Stand-in for CameraX's use case attach info: e = attached, f = active.
package androidx.camera.core.impl;

public class UseCaseAttachInfo { public boolean e, f; }
