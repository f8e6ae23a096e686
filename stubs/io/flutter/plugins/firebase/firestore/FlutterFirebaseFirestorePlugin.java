// Stand-in for the Flutter Firestore plugin: its instance cache and open event channels.
package io.flutter.plugins.firebase.firestore;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.*;

public class FlutterFirebaseFirestorePlugin {
    public static final HashMap<FirebaseFirestore, InstanceEntry> firestoreInstanceCache = new HashMap<>();
    public final Map<String, Object> eventChannels = new HashMap<>();

    /** The cached instance for the app and database. */
    public static FirebaseFirestore getCachedInstance(FirestorePigeonFirebaseApp app) {
        synchronized (firestoreInstanceCache) {
            for (InstanceEntry e : firestoreInstanceCache.values()) if (e.instance.d.equals(app.appName) && e.databaseURL.equals(app.databaseURL)) return e.instance;
            return null;
        }
    }

    /** Closes the plugin's event channels. */
    public void f() { eventChannels.clear(); }
}
