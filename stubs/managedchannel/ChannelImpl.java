// Stand-in for gRPC's managed channel; its shutdown steps change its state and hold only in the written order.
package managedchannel;
import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;
public class ChannelImpl {
    public static class InUse {
        public final Set<Object> users = new HashSet<>();
        public void updateInUse(Object o, boolean inUse) { if (inUse) users.add(o); else users.remove(o); }
    }
    public final AtomicBoolean shutdown = new AtomicBoolean();
    public boolean terminating, resolverShutdown, subchannelsShutdown, terminated;
    public final Object delayedTransport = new Object();
    public final InUse inUseAggregator = new InUse();
    public void shutdownResolver(boolean now) { resolverShutdown = true; }
    /** A running resolver would make new subchannels, so it must be shut down first. */
    public static void shutdownSubchannels(ChannelImpl c) {
        if (!c.resolverShutdown) throw new IllegalStateException("Resolver still running");
        c.subchannelsShutdown = true;
    }
    public static void maybeTerminate(ChannelImpl c) { if (c.terminating && c.subchannelsShutdown) c.terminated = true; }
}
