// Stand-in for a media player: logs each call it gets.
package player;
import java.util.*;
public class Player implements render.ListenerRegistry {
    public final List<String> calls = new ArrayList<>();
    public final media.ItemInfo item = new media.ItemInfo();
    public void addListener(events.EventListener l) { calls.add("add"); }
    public void removeListener(events.EventListener l) { calls.add("remove"); }
    public void addHandler(EventHandler h) { calls.add("handler"); }
    public void setItem(int i, rpc.CallStatus s) { calls.add("set " + i); }
    public void replaceItem(int i, rpc.CallStatus s) { calls.add("replace " + i); }
    public media.ItemInfo getItem(int i) { return item; }
}
