// Stand-in for CameraX's config option key (Config.Option): compared by identity, named by its id.
package androidx.camera.core.impl;

public final class ConfigOption {
    public final String id;

    public ConfigOption(String id) { this.id = id; }

    @Override public String toString() { return id; }
}
