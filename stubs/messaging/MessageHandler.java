// Stand-in for the Flutter message channel handler interface; keeps just what the callers use.
package messaging;

public interface MessageHandler { void onMessage(Object message, pigeon.MessageReply reply); }
