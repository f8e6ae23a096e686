// Stand-in for CameraX's ImageProxy given to an analyzer (a camera device frame); also serves as its image info.
package camera;

import android.media.Image;

public class AnalysisFrame {
    public final AnalysisFrame imageProxy = this, imageInfo = this;
    private final Image image;
    private final int rotation;
    public boolean closed;

    public AnalysisFrame(Image image, int rotation) { this.image = image; this.rotation = rotation; }

    public Image getMediaImage() { return image; }

    public int getRotationDegrees() { return rotation; }

    public void close() {
        if (!closed && image != null) image.close();
        closed = true;
    }
}
