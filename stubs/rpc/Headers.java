// Stand-in for gRPC's Metadata; callers only pass it.
package rpc;
public class Headers {}
