// Stand-in for CameraX's UseCaseConfig: a built use case config; N is the capture type option.
package androidx.camera.core.impl;

public abstract class UseCaseConfig {
    public static final ConfigOption N = new ConfigOption("camerax.core.useCase.captureType");
    public final OptionsBundle config;

    protected UseCaseConfig(OptionsBundle config) { this.config = config; }
}
