// Stand-in for a media player host; delegate() is the wrapped player.
package player;
public class PlayerHost {
    public final render.ListenerRegistry player;
    public PlayerHost(render.ListenerRegistry p) { player = p; }
    public render.ListenerRegistry delegate() { return player; }
}
