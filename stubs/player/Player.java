// Stand-in for a media player: keeps its listeners and its items by index.
package player;
import java.util.*;
public class Player implements render.ListenerRegistry {
    public final Set<Object> listeners = new HashSet<>();
    public final Map<Integer, media.ItemInfo> items = new HashMap<>();
    public void addListener(events.EventListener l) { listeners.add(l); }
    public void removeListener(events.EventListener l) { listeners.remove(l); }
    public void addHandler(EventHandler h) { listeners.add(h); }
    public void setItem(int i, rpc.CallStatus s) { items.put(i, s); }
    /** Only an item already at that index is replaced. */
    public void replaceItem(int i, rpc.CallStatus s) { items.replace(i, s); }
    public media.ItemInfo getItem(int i) { return items.get(i); }
}
