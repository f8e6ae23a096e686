// Stand-in for a media player's listener/item registry; keeps just what the callers use.
package render;
import events.EventListener;
import player.EventHandler;
import rpc.CallStatus;
public interface ListenerRegistry {
    void addListener(EventListener l);
    void removeListener(EventListener l);
    void addHandler(EventHandler h);
    void setItem(int i, CallStatus s);
    void replaceItem(int i, CallStatus s);
    media.ItemInfo getItem(int i);
}
