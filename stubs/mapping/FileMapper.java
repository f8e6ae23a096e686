// Stand-in for TypefaceCompatUtil.mmap: maps a font file into memory, or null when it cannot be opened.
package mapping;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;

public final class FileMapper {
    public static MappedByteBuffer map(Context context, Uri uri) {
        try {
            // Unlike the library's mmap, which opens every URI through the content resolver, this
            // stub reads "file" URIs directly by path.
            if ("file".equals(uri.getScheme())) return map(FileChannel.open(Paths.get(uri.getPath())));
            try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
                return map(new FileInputStream(pfd.getFileDescriptor()).getChannel());
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    static MappedByteBuffer map(FileChannel ch) throws IOException {
        try (ch) { return ch.map(FileChannel.MapMode.READ_ONLY, 0, ch.size()); }
    }
}
