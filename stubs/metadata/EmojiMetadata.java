// Stand-in for EmojiCompat's MetadataRepo: the emoji typeface and its metadata list bytes.
package metadata;

import android.graphics.Typeface;
import java.nio.ByteBuffer;

public class EmojiMetadata {
    public final Typeface typeface;
    public final ByteBuffer metadataList;
    public EmojiMetadata(Typeface typeface, ByteBuffer metadataList) { this.typeface = typeface; this.metadataList = metadataList; }
}
