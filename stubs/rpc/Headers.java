// Stand-in for gRPC's Metadata; keeps just what the callers use.
package rpc;
public class Headers { public final java.util.Map<String, String> values = new java.util.HashMap<>(); }
