// Stand-in for a camera frame (a device's image): size and timestamp, remembers being closed.
package camera;

import B.ImageProxy;

public class ClosableFrame implements ImageProxy {
    public final int width, height;
    public final long timestamp;
    public boolean closed;

    public ClosableFrame(int width, int height, long timestamp) { this.width = width; this.height = height; this.timestamp = timestamp; }

    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
    @Override public ImageInfo getImageInfo() { return () -> timestamp; }
    @Override public void close() { closed = true; }
}
