// Stand-in for CameraX's camera availability callback forwarder.
package compat;

import android.hardware.camera2.CameraManager;

public class AvailabilityForwarder {
    public final CameraManager.AvailabilityCallback target;

    public AvailabilityForwarder(CameraManager.AvailabilityCallback target) { this.target = target; }
}
