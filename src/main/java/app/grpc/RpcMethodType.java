package app.grpc;

/** How many messages each side of an RPC sends. */
public enum RpcMethodType { SERVER_STREAMING }
