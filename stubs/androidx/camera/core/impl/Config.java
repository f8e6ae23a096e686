// Stand-in for CameraX's Config: read an option, walk the options.
package androidx.camera.core.impl;

public interface Config {
    interface Matcher { boolean onOptionMatched(ConfigOption key); }

    Object retrieveOption(ConfigOption key);

    void findOptions(Matcher matcher);
}
