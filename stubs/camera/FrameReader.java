// Stand-in for the camera's image reader (a device): frames pushed in are queued and the listener told.
package camera;

import B.ImageProxy;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.camera.core.impl.ImageReaderProxy;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class FrameReader implements ImageReaderProxy {
    public final int width, height, format, maxImages;
    public boolean closed;
    private final Surface surface = new Surface(new SurfaceTexture(0));
    private final ArrayDeque<ImageProxy> frames = new ArrayDeque<>();
    private OnImageAvailableListener listener;
    private Executor executor;

    public FrameReader(int width, int height, int format, int maxImages) { this.width = width; this.height = height; this.format = format; this.maxImages = maxImages; }

    /**
     * Frames queue without limit and maxImages is never enforced, unlike the platform ImageReader,
     * which throws IllegalStateException when more than maxImages images are acquired at once.
     */
    public void push(ImageProxy frame) {
        frames.add(frame);
        OnImageAvailableListener l = listener;
        if (l != null) executor.execute(() -> l.onImageAvailable(this));
    }

    private void check() { if (closed) throw new IllegalStateException("ImageReader is closed"); }
    @Override public ImageProxy acquireLatestImage() {
        check();
        ImageProxy f = frames.pollLast();
        while (!frames.isEmpty()) frames.poll().close();
        return f;
    }
    @Override public ImageProxy acquireNextImage() { check(); return frames.poll(); }
    @Override public void close() { closed = true; }
    @Override public int getHeight() { return height; }
    @Override public int getWidth() { return width; }
    @Override public int t() { return format; }
    @Override public int M() { return maxImages; }
    @Override public Surface getSurface() { return surface; }
    @Override public void clearOnImageAvailableListener() { listener = null; }
    @Override public void setOnImageAvailableListener(OnImageAvailableListener l, Executor e) { listener = l; executor = e; }
}
