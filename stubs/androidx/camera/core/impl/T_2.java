// Stand-in for CameraX's ImageAnalysisConfig.
package androidx.camera.core.impl;

public final class T_2 extends E0_2 { public T_2(f0_2 config) { super(config); } }
