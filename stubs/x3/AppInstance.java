// Stand-in for the Firebase app registry: one app per name, with its options.
package x3;

import android.content.Context;
import java.util.HashMap;

public class AppInstance {
    static final HashMap<String, AppInstance> apps = new HashMap<>();
    public final String name;
    public final Object options;

    /**
     * Unlike FirebaseApp, which trims app names, names here are kept as given, so "a " and "a" are
     * two apps.
     */
    protected AppInstance(Context c, String n, Object o) { name = n == null ? "[DEFAULT]" : n; options = o; }

    public static <T extends AppInstance> T add(T app) {
        synchronized (apps) {
            if (apps.containsKey(app.name)) throw new IllegalStateException("FirebaseApp name " + app.name + " already exists!");
            apps.put(app.name, app);
        }
        return app;
    }

    public static AppInstance get(String name) {
        synchronized (apps) {
            AppInstance a = apps.get(name == null ? "[DEFAULT]" : name);
            if (a == null) throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            return a;
        }
    }
}
