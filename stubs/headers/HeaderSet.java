// Stand-in for gRPC's Metadata: received headers, names and values as bytes.
package headers;

import java.util.*;
import java.util.function.Function;

public class HeaderSet {
    public static final Function<byte[], Object> STRING_MARSHALLER = String::new;
    private final List<String> names = new ArrayList<>(), values = new ArrayList<>();

    public void put(String name, String value) { names.add(name); values.add(value); }
    public int getCount() { return names.size(); }
    public byte[] keyBytes(int i) { return names.get(i).getBytes(); }

    /** The last value under the key's name in any casing, or null. */
    public Object get(HeaderKey key) {
        for (int i = names.size() - 1; i >= 0; i--) if (names.get(i).equalsIgnoreCase(key.name)) return key.marshaller.apply(values.get(i).getBytes());
        return null;
    }
}
