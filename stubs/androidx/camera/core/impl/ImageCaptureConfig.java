// Stand-in for CameraX's ImageCaptureConfig.
package androidx.camera.core.impl;

public final class ImageCaptureConfig extends UseCaseConfig { public ImageCaptureConfig(OptionsBundle config) { super(config); } }
