// Stand-in for the scanner plugin's event stream handler (outside library): holds the listener's sink.
package scanner;

public class EventStreamHandler {
    public channels.StreamSink sink;
}
