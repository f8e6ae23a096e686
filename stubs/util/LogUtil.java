// Stand-in for Firestore's Logger: writes to android.util.Log under the "Firestore" tag when the level allows.
package util;

import android.util.Log;

public class LogUtil {
    public static LogLevel level = LogLevel.WARN;

    public static boolean isDebugEnabled() { return level == LogLevel.DEBUG; }
    public static void debug(String tag, String fmt, Object... args) { if (isDebugEnabled()) log(Log.DEBUG, tag, fmt, args); }
    public static void warn(String tag, String fmt, Object... args) { log(Log.WARN, tag, fmt, args); }

    private static void log(int priority, String tag, String fmt, Object[] args) {
        Log.println(priority, "Firestore", "[" + tag + "]: " + String.format(fmt, args));
    }
}
