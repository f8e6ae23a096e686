// Stand-in for a player's event handler; callers only pass it.
package player;
public interface EventHandler {}
