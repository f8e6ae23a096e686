// Stand-in for the camera device (a device): records close, and opens no sessions.
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;
import java.util.List;

public class Device extends CameraDevice {
    public boolean closed;

    private static RuntimeException no() { return new UnsupportedOperationException("stand-in device"); }
    /**
     * The id is fixed at "0" here, whichever camera the platform device would have opened.
     */
    @Override public String getId() { return "0"; }
    @Override public void close() { closed = true; }
    /**
     * Every session and request factory throws UnsupportedOperationException in this stub, whereas
     * the platform device creates them.
     */
    @Override public void createCaptureSession(List<Surface> o, CameraCaptureSession.StateCallback c, Handler h) { throw no(); }
    @Override public void createCaptureSessionByOutputConfigurations(List<OutputConfiguration> o, CameraCaptureSession.StateCallback c, Handler h) { throw no(); }
    @Override public void createReprocessableCaptureSession(InputConfiguration i, List<Surface> o, CameraCaptureSession.StateCallback c, Handler h) { throw no(); }
    @Override public void createReprocessableCaptureSessionByConfigurations(InputConfiguration i, List<OutputConfiguration> o, CameraCaptureSession.StateCallback c, Handler h) { throw no(); }
    @Override public void createConstrainedHighSpeedCaptureSession(List<Surface> o, CameraCaptureSession.StateCallback c, Handler h) { throw no(); }
    @Override public void createCustomCaptureSession(InputConfiguration i, List<OutputConfiguration> o, int m, CameraCaptureSession.StateCallback c, Handler h) { throw no(); }
    @Override public CaptureRequest.Builder createCaptureRequest(int t) { throw no(); }
    @Override public CaptureRequest.Builder createReprocessCaptureRequest(TotalCaptureResult r) { throw no(); }
}
