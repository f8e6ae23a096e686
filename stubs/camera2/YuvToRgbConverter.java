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
        if (renderScript == null) {
            renderScript = RenderScript.create(context);
            script = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript));
            inputAllocation = Allocation.createSized(renderScript, Element.U8(renderScript), nv21.length);
            outputAllocation = Allocation.createFromBitmap(renderScript, out);
        }
        inputAllocation.copyFrom(nv21);
        script.setInput(inputAllocation);
        script.forEach(outputAllocation);
        outputAllocation.copyTo(out);
    }

    static byte[] toNv21(Image image) {
        int w = image.getWidth(), h = image.getHeight(), i = 0;
        byte[] out = new byte[w * h + 2 * ((w + 1) / 2) * ((h + 1) / 2)];
        Image.Plane[] p = image.getPlanes();
        for (int r = 0; r < h; r++) for (int c = 0; c < w; c++) out[i++] = at(p[0], r, c);
        for (int r = 0; r < (h + 1) / 2; r++) for (int c = 0; c < (w + 1) / 2; c++) {
            out[i++] = at(p[2], r, c);
            out[i++] = at(p[1], r, c);
        }
        return out;
    }

    private static byte at(Image.Plane p, int r, int c) {
        ByteBuffer b = p.getBuffer();
        return b.get(r * p.getRowStride() + c * p.getPixelStride());
    }
}
