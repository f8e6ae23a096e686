// Stand-in for the snapshot listener a plugin stream handler registers.
package com.google.firebase.firestore;

import io.flutter.plugins.firebase.firestore.SnapshotStreamHandler;

public class SnapshotListener {
    public final SnapshotStreamHandler handler;

    public SnapshotListener(SnapshotStreamHandler handler) { this.handler = handler; }
}
