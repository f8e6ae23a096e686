// Stand-in for the plugin's cache entry: a Firestore instance (a) and its database (b).
package io.flutter.plugins.firebase.firestore;

public class InstanceEntry {
    public final com.google.firebase.firestore.FirebaseFirestore a;
    public final String b;

    public InstanceEntry(com.google.firebase.firestore.FirebaseFirestore a, String b) { this.a = a; this.b = b; }
}
