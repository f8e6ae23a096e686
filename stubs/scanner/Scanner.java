// Stand-in for ML Kit's barcode scanner (a device ML service): decodes the image with ZXing.
package scanner;

import android.graphics.Point;
import android.media.Image;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import vision.VisionImage;

public class Scanner {
    // ML Kit format constants, by ZXing BarcodeFormat ordinal (-1: unknown).
    private static final int[] FORMATS = {4096, 8, 2, 4, 1, 16, 64, 32, 128, -1, 2048, 256, -1, -1, 512, 1024, -1};
    private boolean closed;

    public void close() { closed = true; }

    public Task<List<zzu>> process(VisionImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        List<zzu> found = new ArrayList<>();
        try {
            BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(luminance(image)));
            for (Result r : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bits)) found.add(record(r));
        } catch (NotFoundException e) {
            // no barcode in view
        }
        // The task is already complete when returned, whereas ML Kit runs detection asynchronously
        // and completes its task later.
        return Tasks.forResult(found);
    }

    private static LuminanceSource luminance(VisionImage v) {
        int w = v.width, h = v.height;
        if (v.bitmap != null) {
            int[] px = new int[w * h];
            v.bitmap.getPixels(px, 0, w, 0, 0, w, h);
            return new RGBLuminanceSource(w, h, px);
        }
        Image.Plane y = v.image.getPlanes()[0];
        ByteBuffer b = y.getBuffer();
        int stride = y.getRowStride(), n = b.remaining();
        byte[] data = new byte[Math.max(n, stride * h)];
        b.get(data, 0, n);
        b.rewind();
        return new PlanarYUVLuminanceSource(data, stride, h, 0, 0, w, h, false);
    }

    private static zzu record(Result r) {
        zzu z = new zzu();
        z.zzb = z.zzc = r.getText();
        z.zzo = r.getRawBytes();
        z.zzd = FORMATS[r.getBarcodeFormat().ordinal()];
        // ML Kit also sets structured value types such as contact info, email, phone, Wi-Fi and
        // calendar event, which this stub never does.
        z.zza = r.getText().matches("(?i)https?://\\S+") ? 8 : 7; // value type: URL or TEXT
        ResultPoint[] pts = r.getResultPoints();
        if (pts != null) {
            z.zze = new Point[pts.length];
            for (int i = 0; i < pts.length; i++) z.zze[i] = new Point((int) pts[i].getX(), (int) pts[i].getY());
        }
        return z;
    }
}
