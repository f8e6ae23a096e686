// Stand-in for CameraX's TargetConfig option keys.
package usecase;

import androidx.camera.core.impl.c_2;

public final class TargetKeys {
    public static final c_2 targetClass = new c_2("camerax.core.target.class");
    public static final c_2 targetName = new c_2("camerax.core.target.name");
}
