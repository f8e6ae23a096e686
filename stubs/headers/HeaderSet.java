// Stand-in for gRPC's Metadata: received headers, names and values as bytes.
package headers;

import java.util.*;
import java.util.function.Function;

public class HeaderSet {
    public static final Function<byte[], Object> STRING_MARSHALLER = String::new;
    private final List<String> names = new ArrayList<>(), values = new ArrayList<>();
    public int count;

    public void put(String name, String value) { names.add(name); values.add(value); count++; }
    public byte[] keyBytes(int i) { return names.get(i).getBytes(); }

    /** The last value under the key's name in any casing, or null. */
    public Object get(HeaderKey key) {
        Object value = null;
        for (int i = 0; i < count; i++) if (names.get(i).equalsIgnoreCase(key.name)) value = key.marshaller.apply(values.get(i).getBytes());
        return value;
    }
}
