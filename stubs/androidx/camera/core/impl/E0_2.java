// Stand-in for CameraX's UseCaseConfig: a built use case config; N is the capture type option.
package androidx.camera.core.impl;

public abstract class E0_2 {
    public static final c_2 N = new c_2("camerax.core.useCase.captureType");
    public final f0_2 config;

    protected E0_2(f0_2 config) { this.config = config; }
}
