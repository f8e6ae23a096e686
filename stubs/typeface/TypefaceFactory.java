// Stand-in for TypefaceCompat's base impl: copies the first OK font to the cache and builds a Typeface from it.
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import emoji.FontMetadataLoader.FontInfo;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    public Typeface createFromFonts(Context context, FontInfo[] fonts, int style) {
        // Takes the first font whose result code is 0, while TypefaceCompat's base implementation
        // picks the font closest to the requested style's weight and italic.
        for (FontInfo f : fonts) {
            if (f.resultCode != 0) continue;
            File tmp = null;
            try (InputStream in = context.getContentResolver().openInputStream(f.uri)) {
                tmp = File.createTempFile("font", ".ttf", context.getCacheDir());
                try (OutputStream out = new FileOutputStream(tmp)) { in.transferTo(out); }
                return Typeface.create(Typeface.createFromFile(tmp), style);
            } catch (Exception e) {
                return null;
            } finally {
                if (tmp != null) tmp.delete();
            }
        }
        return null;
    }
}
