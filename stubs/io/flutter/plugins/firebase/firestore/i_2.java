// Stand-in for the Flutter Firestore plugin: its instance cache (Y) and open event channels (a).
package io.flutter.plugins.firebase.firestore;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.*;

public class i_2 {
    public static final HashMap<FirebaseFirestore, c_2> Y = new HashMap<>();
    public final Map<String, Object> a = new HashMap<>();

    /** The cached instance for the app and database. */
    public static FirebaseFirestore a(t_2 app) {
        synchronized (Y) {
            for (c_2 e : Y.values()) if (e.a.d.equals(app.a) && e.b.equals(app.b)) return e.a;
            return null;
        }
    }

    /** Closes the plugin's event channels. */
    public void f() { a.clear(); }
}
