// Stand-in for gRPC's client stream transport state; records the written headers and whether the lock was held.
package transport;
public class TransportState {
    public final Object lock = new Object();
    public String path;
    public rpc.Headers headers;
    public boolean locked;
    public static void writeHeaders(TransportState s, rpc.Headers h, String path) { s.path = path; s.headers = h; s.locked = Thread.holdsLock(s.lock); }
}
