// Stand-in for CameraX's ImageProxy.
package B;

public interface ImageProxy {
    interface ImageInfo { long getTimestamp(); }

    int getWidth();
    int getHeight();
    ImageInfo getImageInfo();
    void close();
}
