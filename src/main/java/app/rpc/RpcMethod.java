package app.rpc;

import app.grpc.RpcMethodType;
import app.marshal.ProtoMarshaller;

/** An RPC method descriptor. It is filled in through newBuilder() and handed out by build(). */
public class RpcMethod {
    public RpcMethodType type;
    public String fullMethodName;
    public boolean sampledToLocalTracing;
    public ProtoMarshaller requestMarshaller, responseMarshaller;

    /**
     * The builder is the descriptor itself, so build() returns this same object and any later
     * writes still show.
     */
    public static RpcMethod newBuilder() { return new RpcMethod(); }
    /**
     * For example, fullMethodName("s", "M") gives "s/M".
     */
    public static String fullMethodName(String service, String method) { return service + "/" + method; }
    public RpcMethod build() { return this; }
}
