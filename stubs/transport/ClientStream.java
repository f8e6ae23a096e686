// Stand-in for gRPC's client stream; keeps just what the callers use.
package transport;
public class ClientStream {
    public static class Method { public final String fullName; public Method(String n) { fullName = n; } }
    public final Method method;
    public final TransportState state = new TransportState();
    public boolean useGet;
    public ClientStream(String fullName) { method = new Method(fullName); }
}
