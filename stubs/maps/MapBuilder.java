// Stand-in for Kotlin's mapOf (outside library): an insertion-ordered map of the pairs.
package maps;

import java.util.LinkedHashMap;
import java.util.Map;
import pairs.KeyValue;

public final class MapBuilder {
    public static Map<String, Object> of(KeyValue... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (KeyValue p : pairs) m.put(p.key, p.value);
        return m;
    }
}
