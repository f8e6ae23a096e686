// Stand-in for CameraX's ImageCaptureConfig.
package androidx.camera.core.impl;

public final class U_2 extends E0_2 { public U_2(f0_2 config) { super(config); } }
