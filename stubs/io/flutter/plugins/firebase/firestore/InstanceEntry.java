// Stand-in for the plugin's cache entry: a Firestore instance and its database.
package io.flutter.plugins.firebase.firestore;

public class InstanceEntry {
    public final com.google.firebase.firestore.FirebaseFirestore instance;
    public final String databaseURL;

    public InstanceEntry(com.google.firebase.firestore.FirebaseFirestore instance, String databaseURL) { this.instance = instance; this.databaseURL = databaseURL; }
}
