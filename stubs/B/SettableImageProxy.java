// Stand-in for CameraX's SettableImageProxy: an image with its own size and info; closing closes the image.
package B;

import android.util.Size;

public class SettableImageProxy implements ImageProxy {
    public final ImageProxy image;
    private final Size size;
    private final ImageInfo info;

    public SettableImageProxy(ImageProxy image, Size size, ImageInfo info) { this.image = image; this.size = size; this.info = info; }

    @Override public int getWidth() { return size.getWidth(); }
    @Override public int getHeight() { return size.getHeight(); }
    @Override public ImageInfo getImageInfo() { return info; }
    @Override public void close() { image.close(); }
}
