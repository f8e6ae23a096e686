// Stand-in for the camera's capture result dispatcher: the listeners ActionRunner 26 hands results to.
package camera;

import java.util.HashSet;

public class CaptureResultDispatcher {
    public final HashSet<ResultListener> listeners = new HashSet<>();
}
