// Stand-in for EmojiCompat's MetadataListReader: finds the 'Emji' entry of an OpenType font's 'meta' table.
package parsing;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MetadataReader {
    static final int META = 0x6D657461, EMJI = 0x456D6A69;

    /** Returns the emoji metadata bytes of the font in buf. */
    public static ByteBuffer read(ByteBuffer buf) throws IOException {
        ByteBuffer b = buf.duplicate();
        try {
            int tables = b.getShort(4) & 0xFFFF;
            for (int i = 0; i < tables; i++) {
                int rec = 12 + 16 * i;
                if (b.getInt(rec) != META) continue;
                int meta = b.getInt(rec + 8);
                int maps = b.getInt(meta + 12);
                for (int j = 0; j < maps; j++) {
                    int map = meta + 16 + 12 * j;
                    if (b.getInt(map) != EMJI) continue;
                    b.position(meta + b.getInt(map + 4));
                    b.limit(b.position() + b.getInt(map + 8));
                    return b.slice();
                }
            }
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            throw new IOException("Cannot read metadata.", e);
        }
        throw new IOException("Cannot read metadata.");
    }
}
