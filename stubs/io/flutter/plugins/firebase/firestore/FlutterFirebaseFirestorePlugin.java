// Stand-in for the Flutter Firestore plugin: its instance cache (Y) and open event channels (a).
package io.flutter.plugins.firebase.firestore;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.*;

public class FlutterFirebaseFirestorePlugin {
    public static final HashMap<FirebaseFirestore, InstanceEntry> Y = new HashMap<>();
    public final Map<String, Object> a = new HashMap<>();

    /** The cached instance for the app and database. */
    public static FirebaseFirestore getCachedInstance(FirestorePigeonFirebaseApp app) {
        synchronized (Y) {
            for (InstanceEntry e : Y.values()) if (e.a.d.equals(app.a) && e.b.equals(app.b)) return e.a;
            return null;
        }
    }

    /** Closes the plugin's event channels. */
    public void f() { a.clear(); }
}
