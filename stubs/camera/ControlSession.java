// Stand-in for the camera capture session control (a device): numbers each submitted session config update.
package camera;

public class ControlSession {
    public int submitted;

    public synchronized int submitUpdate() { return ++submitted; }
}
