// Stand-in for Kotlin's Pair as used to build maps (outside library).
package pairs;

public class KeyValue {
    public final String key;
    public final Object value;

    public KeyValue(String key, Object value) { this.key = key; this.value = value; }
}
