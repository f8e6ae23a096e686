// Stand-in for gRPC's transport Attributes; callers only pass it.
package rpc;
public class TransportAttributes {}
