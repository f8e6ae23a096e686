// Stand-in for EmojiCompat's font-request metadata loader, with the font provider as a plain lookup.
package emoji;

import android.content.Context;
import android.net.Uri;
import metadata.EmojiMetadata;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final Provider provider;
    public Callback callback;

    public FontMetadataLoader(Context context, Provider provider, Callback callback) {
        this.context = context; this.provider = provider; this.callback = callback;
    }

    public FontInfo retrieveFontInfo() throws Exception {
        // This stub has no family result status. EmojiCompat throws first when the fetch status is
        // not OK.
        FontInfo[] fonts = provider.fetchFonts(context);
        if (fonts == null || fonts.length == 0) throw new RuntimeException("fetchFonts failed (empty result)");
        return fonts[0];
    }

    public void cleanUp() { synchronized (lock) { callback = null; } }

    /** The font provider: answers the emoji font request. */
    public interface Provider { FontInfo[] fetchFonts(Context context) throws Exception; }

    public interface Callback {
        void onLoaded(EmojiMetadata metadata);
        void onFailed(Throwable error);
    }

    /** One font of the answer; result code 0 is OK. */
    public static class FontInfo {
        public final Uri uri;
        public final int resultCode;
        public FontInfo(Uri uri, int resultCode) { this.uri = uri; this.resultCode = resultCode; }
    }
}
