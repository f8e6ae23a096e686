// Stand-in for a camera capture session (a device): tracks being closed.
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;
import java.util.List;

public class CaptureSession extends CameraCaptureSession {
    public final CameraDevice device;
    public boolean closed;

    public CaptureSession(CameraDevice device) { this.device = device; }

    public void onClosed(CaptureSession session) { session.closed = true; }

    @Override public CameraDevice getDevice() { return device; }
    @Override public void prepare(Surface s) {}
    @Override public void prepare(int n, Surface s) {}
    @Override public void tearDown(Surface s) {}
    @Override public void finalizeOutputConfigurations(List<OutputConfiguration> o) {}
    /**
     * Capture calls here submit nothing and return 0 as the sequence id, while the platform
     * session sends the request to the device and returns a unique id.
     */
    @Override public int capture(CaptureRequest r, CaptureCallback c, Handler h) { return 0; }
    @Override public int captureBurst(List<CaptureRequest> r, CaptureCallback c, Handler h) { return 0; }
    @Override public int setRepeatingRequest(CaptureRequest r, CaptureCallback c, Handler h) { return 0; }
    @Override public int setRepeatingBurst(List<CaptureRequest> r, CaptureCallback c, Handler h) { return 0; }
    @Override public void stopRepeating() {}
    @Override public void abortCaptures() {}
    @Override public boolean isReprocessable() { return false; }
    @Override public Surface getInputSurface() { return null; }
    @Override public void close() { closed = true; }
}
