// Stand-in for gRPC's Metadata.Key: a header name and the marshaller that reads its value.
package headers;

import java.util.function.Function;

public class HeaderKey {
    public final String name;
    public final Function<byte[], Object> marshaller;

    public HeaderKey(String name, Function<byte[], Object> marshaller) { this.name = name; this.marshaller = marshaller; }
}
