// Stand-in for ML Kit's InputImage (outside library): a bitmap or a YUV media image. Rotation is not kept: the ZXing detector reads 2-D codes at any rotation, but not a 1-D code turned 90 degrees.
package vision;

import android.graphics.Bitmap;
import android.media.Image;

public class VisionImage {
    public final Bitmap bitmap;
    public final Image image;
    public final int width, height;

    /**
     * Rotation goes unchecked here; InputImage rejects values other than 0, 90, 180, 270.
     */
    public VisionImage(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap; image = null; width = bitmap.getWidth(); height = bitmap.getHeight();
    }

    public VisionImage(Image image, int width, int height, int rotation) {
        bitmap = null; this.image = image; this.width = width; this.height = height;
    }

    public static void validateRotation(int r) {
        if (r % 90 != 0 || r < 0 || r > 270) throw new IllegalArgumentException("Invalid rotation: " + r);
    }
}
