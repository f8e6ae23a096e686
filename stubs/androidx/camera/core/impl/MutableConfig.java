// Stand-in for CameraX's MutableConfig: a config whose options can be set.
package androidx.camera.core.impl;

public interface MutableConfig extends Config { void insertOption(ConfigOption key, Object value); }
