// Stand-in for the plugin's snapshot stream handler: the event sink (b) of its channel.
package io.flutter.plugins.firebase.firestore;

import channels.StreamSink;

public class SnapshotStreamHandler {
    public final StreamSink b;

    public SnapshotStreamHandler(StreamSink b) { this.b = b; }
}
