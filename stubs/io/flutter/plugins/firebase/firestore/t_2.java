// Stand-in for the plugin's FirestorePigeonFirebaseApp: app name (a) and database (b).
package io.flutter.plugins.firebase.firestore;

public class t_2 {
    public final String a, b;

    public t_2(String a, String b) { this.a = a; this.b = b; }
}
