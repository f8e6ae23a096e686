// Stand-in for the plugin's snapshot stream handler: the event sink of its channel.
package io.flutter.plugins.firebase.firestore;

import channels.StreamSink;

public class SnapshotStreamHandler {
    public final StreamSink sink;

    public SnapshotStreamHandler(StreamSink sink) { this.sink = sink; }
}
