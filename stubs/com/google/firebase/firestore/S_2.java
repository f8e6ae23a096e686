// Stand-in for the snapshot listener a plugin stream handler (b) registers.
package com.google.firebase.firestore;

import io.flutter.plugins.firebase.firestore.SnapshotStreamHandler;

public class S_2 {
    public final SnapshotStreamHandler b;

    public S_2(SnapshotStreamHandler b) { this.b = b; }
}
