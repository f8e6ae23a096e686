// Stand-in for gRPC's long counter; keeps just what the callers use.
package managedchannel;
public interface Counter { void increment(); }
