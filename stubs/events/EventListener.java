// Stand-in for a player's event listener; callers only pass it.
package events;
public interface EventListener {}
