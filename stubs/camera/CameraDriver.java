// Stand-in for the camera device driver (a device): opening succeeds at once; keeps just what the callers use.
package camera;

import android.util.Log;
import androidx.camera.core.impl.UseCaseAttachInfo;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

public class CameraDriver {
    public static class AttachState { public final LinkedHashMap<String, UseCaseAttachInfo> attachInfos = new LinkedHashMap<>(); }

    private static final String[] ERRORS = {"ERROR_NONE", "ERROR_CAMERA_IN_USE", "ERROR_MAX_CAMERAS_IN_USE",
            "ERROR_CAMERA_DISABLED", "ERROR_CAMERA_DEVICE", "ERROR_CAMERA_SERVICE"};
    public DriverState state = DriverState.INITIALIZED;
    public boolean configAndCloseRunning, configAndCloseQueued;
    public int errorCode, sessionUpdates;
    public final Set<Object> releasingSessions = new HashSet<>();
    public final CameraStateCallback stateCallback = new CameraStateCallback(this);
    public final AttachState attachState = new AttachState();

    public static String errorName(int code) { return code >= 0 && code < ERRORS.length ? ERRORS[code] : "UNKNOWN ERROR"; }

    public void debugLog(String msg, Throwable t) { Log.d("CameraDriver", msg, t); }

    public void finishClose() { state = state == DriverState.RELEASING ? DriverState.RELEASED : DriverState.INITIALIZED; }

    /**
     * Unlike CameraX, which enters OPENING and waits for the device's open callback, this stub
     * goes straight to OPENED and ignores fromReopen.
     */
    public void tryOpen(boolean fromReopen) { open("Opening camera"); }

    public void tryForceOpen(boolean fromReopen) { open("Force opening camera"); }

    private void open(String msg) { debugLog(msg, null); errorCode = 0; state = DriverState.OPENED; }

    public void updateSessionConfig() { sessionUpdates++; }
}
