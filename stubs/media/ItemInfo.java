// Stand-in for a player's media item; callers only pass it.
package media;
public class ItemInfo {}
