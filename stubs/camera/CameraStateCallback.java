// Stand-in for the camera driver's device state callback: schedules a reopen task instead of a timer.
package camera;

import reopen.ReopenTask;

public class CameraStateCallback {
    public final CameraDriver driver;
    public boolean activeResume;
    public ReopenTask reopen;

    public CameraStateCallback(CameraDriver driver) { this.driver = driver; }

    public boolean shouldForceOpen() { return activeResume && (driver.errorCode == 1 || driver.errorCode == 2); }

    public void scheduleReopen() {
        driver.state = DriverState.REOPENING;
        if (reopen != null) reopen.cancelled = true;
        reopen = new ReopenTask(this);
    }
}
