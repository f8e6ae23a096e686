// Stand-in for CameraX's UseCaseConfig: a built use case config; OPTION_CAPTURE_TYPE is the capture type option.
package androidx.camera.core.impl;

public abstract class UseCaseConfig {
    public static final ConfigOption OPTION_CAPTURE_TYPE = new ConfigOption("camerax.core.useCase.captureType");
    public final OptionsBundle config;

    protected UseCaseConfig(OptionsBundle config) { this.config = config; }
}
