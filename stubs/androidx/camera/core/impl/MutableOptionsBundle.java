// Stand-in for CameraX's MutableOptionsBundle: an option map that can be set.
package androidx.camera.core.impl;

public class MutableOptionsBundle extends OptionsBundle implements MutableConfig {
    public static MutableOptionsBundle create() { return new MutableOptionsBundle(); }

    @Override public void insertOption(ConfigOption key, Object value) { options.put(key, value); }
}
