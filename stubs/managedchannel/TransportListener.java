// Stand-in for gRPC's delayed-transport listener; keeps just what the callers use.
package managedchannel;
public interface TransportListener {
    void onRemoved(rpc.CallStatus status);
    void shutdownChannel();
    void setEnabled(boolean enabled);
    rpc.TransportAttributes passThrough(rpc.TransportAttributes attrs);
}
