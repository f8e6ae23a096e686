// Stand-in for CameraX's OptionsBundle: a read-only option map; from() copies a config.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps options in insertion order, unlike CameraX's OptionsBundle, which sorts them by id.
 */
public class OptionsBundle implements Config {
    protected final Map<ConfigOption, Object> options = new LinkedHashMap<>();

    public static OptionsBundle from(Config config) {
        OptionsBundle copy = new OptionsBundle();
        config.findOptions(k -> { copy.options.put(k, config.retrieveOption(k)); return true; });
        return copy;
    }

    @Override public Object retrieveOption(ConfigOption key) {
        if (!options.containsKey(key)) throw new IllegalArgumentException("Option does not exist: " + key);
        return options.get(key);
    }

    @Override public void findOptions(Matcher matcher) {
        for (ConfigOption k : new ArrayList<>(options.keySet())) if (!matcher.onOptionMatched(k)) return;
    }
}
