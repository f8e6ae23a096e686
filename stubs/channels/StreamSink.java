// Stand-in for a Flutter event channel's EventSink; keeps just what the callers use.
package channels;

public interface StreamSink { void emit(Object event); }
