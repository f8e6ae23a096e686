// Stand-in for CameraX's ImageAnalysisConfig.
package androidx.camera.core.impl;

public final class ImageAnalysisConfig extends UseCaseConfig { public ImageAnalysisConfig(OptionsBundle config) { super(config); } }
