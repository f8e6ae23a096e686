// Stand-in for CameraX's camera2 session processor: a control session with its own executor.
package camera2;

import camera.ControlSession;
import java.util.concurrent.Executor;

public class SessionProcessor extends ControlSession {
    public final Executor executor;

    public SessionProcessor(Executor executor) { this.executor = executor; }
}
