// Stand-in for gRPC's Status; callers only pass it. The player's setItem/replaceItem take it as the item getItem hands back.
package rpc;
public class CallStatus extends media.ItemInfo {}
