// Stand-in for the snapshot listener a plugin stream handler (b) registers.
package com.google.firebase.firestore;

import io.flutter.plugins.firebase.firestore.SnapshotStreamHandler;

public class SnapshotListener {
    public final SnapshotStreamHandler b;

    public SnapshotListener(SnapshotStreamHandler b) { this.b = b; }
}
