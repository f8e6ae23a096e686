// Stand-in for Guava's BaseEncoding; keeps just what the callers use.
package encoding;
public class Encodings {
    public static final Encodings base64 = new Encodings();
    public String encode(byte[] b) { return android.util.Base64.encodeToString(b, android.util.Base64.NO_WRAP); }
}
