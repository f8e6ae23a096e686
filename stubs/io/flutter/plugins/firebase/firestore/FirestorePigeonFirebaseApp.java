// Stand-in for the plugin's FirestorePigeonFirebaseApp: app name (a) and database (b).
package io.flutter.plugins.firebase.firestore;

public class FirestorePigeonFirebaseApp {
    public final String a, b;

    public FirestorePigeonFirebaseApp(String a, String b) { this.a = a; this.b = b; }
}
