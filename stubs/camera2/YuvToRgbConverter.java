// Stand-in for the scanner plugin's YUV_420_888 to RGB converter (outside library), using RenderScript.
package camera2;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import java.nio.ByteBuffer;

public class YuvToRgbConverter {
    private final Context context;
    public RenderScript renderScript;
    public ScriptIntrinsicYuvToRGB script;
    public Allocation inputAllocation, outputAllocation;

    public YuvToRgbConverter(Context context) { this.context = context; }

    public void convert(Image image, Bitmap out) {
        byte[] nv21 = toNv21(image);
        renderScript = RenderScript.create(context);
        script = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript));
        inputAllocation = Allocation.createSized(renderScript, Element.U8(renderScript), nv21.length);
        outputAllocation = Allocation.createFromBitmap(renderScript, out);
        inputAllocation.copyFrom(nv21);
        script.setInput(inputAllocation);
        script.forEach(outputAllocation);
        outputAllocation.copyTo(out);
    }

    static byte[] toNv21(Image image) {
        int w = image.getWidth(), h = image.getHeight();
        byte[] out = new byte[w * h + 2 * ((w + 1) / 2) * ((h + 1) / 2)];
        Image.Plane[] p = image.getPlanes();
        copy(p[0], w, h, out, 0, 1);
        copy(p[2], (w + 1) / 2, (h + 1) / 2, out, w * h, 2);
        copy(p[1], (w + 1) / 2, (h + 1) / 2, out, w * h + 1, 2);
        return out;
    }

    /** Copies a plane's w x h samples into out from offset, every step bytes. */
    private static void copy(Image.Plane p, int w, int h, byte[] out, int offset, int step) {
        ByteBuffer b = p.getBuffer();
        int rowStride = p.getRowStride(), pixelStride = p.getPixelStride();
        for (int r = 0; r < h; r++) for (int c = 0; c < w; c++, offset += step) out[offset] = b.get(r * rowStride + c * pixelStride);
    }
}
