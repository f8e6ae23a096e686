// Stand-in for a buffered input with a running CRC (Okio-style); keeps just what the callers use.
package O5;
import java.util.zip.CRC32;
public class ChecksumInputBuffer {
    public static class Source {
        final byte[] bytes;
        int pos;
        public int remaining;
        public Source(byte[] b) { bytes = b; remaining = b.length; }
        public int readByte() { remaining--; return bytes[pos++] & 255; }
        public void readFully(int off, byte[] dst, int len) { System.arraycopy(bytes, pos, dst, off, len); pos += len; remaining -= len; }
    }
    public final byte[] data;
    public int position, limit, bytesRead;
    public final Source source;
    public final CRC32 crc = new CRC32();
    public ChecksumInputBuffer(byte[] buffered, byte[] rest) { data = buffered; limit = buffered.length; source = new Source(rest); }
}
