// Stand-in for the plugin's FirestorePigeonFirebaseApp: app name and database.
package io.flutter.plugins.firebase.firestore;

public class FirestorePigeonFirebaseApp {
    public final String appName, databaseURL;

    public FirestorePigeonFirebaseApp(String appName, String databaseURL) { this.appName = appName; this.databaseURL = databaseURL; }
}
