// Stand-in for a render thread: runs posted work on its looper's handler; keeps just what the callers use.
package render;
import android.os.Handler;
import android.os.Looper;
public class RenderThread {
    public final Handler handler;
    public String lastLabel;
    public int overlaysBuilt;
    public RenderThread(Looper l) { handler = new Handler(l); }
    public void post(String label, Runnable r) { lastLabel = label; handler.post(r); }
    public void buildOverlays() { overlaysBuilt++; }
}
