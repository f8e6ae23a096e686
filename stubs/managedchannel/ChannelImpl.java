// Stand-in for gRPC's managed channel; logs its shutdown steps in order.
package managedchannel;
import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;
public class ChannelImpl {
    public static class InUse {
        public final Set<Object> users = new HashSet<>();
        public void updateInUse(Object o, boolean inUse) { if (inUse) users.add(o); else users.remove(o); }
    }
    public final AtomicBoolean shutdown = new AtomicBoolean();
    public boolean terminating;
    public final Object delayedTransport = new Object();
    public final InUse inUseAggregator = new InUse();
    public final List<String> log = new ArrayList<>();
    public void shutdownResolver(boolean now) { log.add("resolver"); }
    public static void shutdownSubchannels(ChannelImpl c) { c.log.add("subchannels"); }
    public static void maybeTerminate(ChannelImpl c) { c.log.add(c.terminating ? "terminate" : "skip"); }
}
