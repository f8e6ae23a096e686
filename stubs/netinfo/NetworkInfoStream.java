// Stand-in for a network-info event stream handler; its sink is set while Dart listens.
package netinfo;

import channels.StreamSink;

public class NetworkInfoStream { public StreamSink sink; }
