// Stand-in for CameraX's OptionsBundle: a read-only option map; d() copies a config.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsBundle implements Config {
    protected final Map<ConfigOption, Object> options = new LinkedHashMap<>();

    public static OptionsBundle d(Config config) {
        OptionsBundle copy = new OptionsBundle();
        config.f(k -> { copy.options.put(k, config.c(k)); return true; });
        return copy;
    }

    @Override public Object c(ConfigOption key) {
        if (!options.containsKey(key)) throw new IllegalArgumentException("Option does not exist: " + key);
        return options.get(key);
    }

    @Override public void f(Matcher matcher) {
        for (ConfigOption k : new ArrayList<>(options.keySet())) if (!matcher.a(k)) return;
    }
}
