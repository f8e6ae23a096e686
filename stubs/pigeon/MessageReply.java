// Stand-in for the pigeon message reply interface; keeps just what the callers use.
package pigeon;

public interface MessageReply { void reply(Object reply); }
