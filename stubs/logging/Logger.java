// Stand-in for CameraX's Logger.
package logging;

import android.util.Log;

public final class Logger { public static void warn(String tag, String msg) { Log.w(tag, msg); } }
