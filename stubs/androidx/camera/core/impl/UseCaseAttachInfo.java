// Stand-in for CameraX's use case attach info.
package androidx.camera.core.impl;

public class UseCaseAttachInfo { public boolean attached, active; }
