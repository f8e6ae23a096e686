// Stand-in for the Firebase core app; the same registry as x3.AppInstance.
package appcore;

import android.content.Context;

public class AppInstance extends x3.AppInstance {
    protected AppInstance(Context c, String n, Object o) { super(c, n, o); }

    public static AppInstance getInstance(String name) { return (AppInstance) get(name); }
}
