// Stand-in for the Firebase auth plugin: its auth listeners (each with its removal) and the shared credential cache Z.
package io.flutter.plugins.firebase.auth;

import java.util.HashMap;

public class FlutterFirebaseAuthPlugin {
    public static final HashMap<Object, Object> Z = new HashMap<>();
    public final HashMap<Object, Runnable> listeners = new HashMap<>();

    public void c() {
        for (Runnable remove : listeners.values()) remove.run();
        listeners.clear();
    }
}
