// Stand-in for the Flutter message channel reply interface; keeps just what the callers use.
package messaging;

public interface Reply { void reply(Object data); }
