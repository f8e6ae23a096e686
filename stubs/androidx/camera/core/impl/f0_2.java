// Stand-in for CameraX's OptionsBundle: a read-only option map; d() copies a config.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class f0_2 implements K_2 {
    protected final Map<c_2, Object> options = new LinkedHashMap<>();

    public static f0_2 d(K_2 config) {
        f0_2 copy = new f0_2();
        config.f(k -> { copy.options.put(k, config.c(k)); return true; });
        return copy;
    }

    @Override public Object c(c_2 key) {
        if (!options.containsKey(key)) throw new IllegalArgumentException("Option does not exist: " + key);
        return options.get(key);
    }

    @Override public void f(Matcher matcher) {
        for (c_2 k : new ArrayList<>(options.keySet())) if (!matcher.a(k)) return;
    }
}
