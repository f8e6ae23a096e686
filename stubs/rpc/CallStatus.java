// Stand-in for gRPC's Status; keeps just what the callers use.
package rpc;
public class CallStatus {
    public final int code;
    public CallStatus(int c) { code = c; }
}
