// Stand-in for CameraX's use case config builder.
package camera;

import androidx.camera.core.impl.E0_2;

public interface ConfigBuilder { E0_2 b(); }
