// Stand-in for CameraX's CameraCharacteristicsCompat: reads characteristics, caching each value.
package compat;

import android.hardware.camera2.CameraCharacteristics;
import java.util.HashMap;
import java.util.Map;

public class CharacteristicsCompat {
    private final CameraCharacteristics characteristics;
    private final Map<CameraCharacteristics.Key<?>, Object> cache = new HashMap<>();

    public CharacteristicsCompat(CameraCharacteristics characteristics) { this.characteristics = characteristics; }

    public synchronized Object get(CameraCharacteristics.Key<?> key) {
        // This caches null results too, which CameraX's version looks up again each time.
        if (!cache.containsKey(key)) cache.put(key, characteristics.get(key));
        return cache.get(key);
    }
}
