// Stand-in for CameraX's use case config builder.
package camera;

import androidx.camera.core.impl.UseCaseConfig;

public interface ConfigBuilder { UseCaseConfig getUseCaseConfig(); }
