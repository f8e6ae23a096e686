// Stand-in for CameraX's resolution info: a value of size, crop rect and rotation.
package camera;

import android.graphics.Rect;
import android.util.Size;
import java.util.Objects;

public final class ResolutionData {
    public final Size size;
    public final Rect cropRect;
    public final int rotation;

    public ResolutionData(Size size, Rect cropRect, int rotation) { this.size = size; this.cropRect = cropRect; this.rotation = rotation; }

    @Override public boolean equals(Object o) {
        if (!(o instanceof ResolutionData)) return false;
        ResolutionData d = (ResolutionData) o;
        return size.equals(d.size) && cropRect.equals(d.cropRect) && rotation == d.rotation;
    }

    @Override public int hashCode() { return Objects.hash(size, cropRect, rotation); }

    @Override public String toString() { return "ResolutionInfo{resolution=" + size + ", cropRect=" + cropRect + ", rotationDegrees=" + rotation + "}"; }
}
