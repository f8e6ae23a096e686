// Stand-in for CameraX's TargetConfig option keys.
package usecase;

import androidx.camera.core.impl.ConfigOption;

public final class TargetKeys {
    public static final ConfigOption targetClass = new ConfigOption("camerax.core.target.class");
    public static final ConfigOption targetName = new ConfigOption("camerax.core.target.name");
}
