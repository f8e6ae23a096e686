package app.codec

import app.bridge.Cache
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The standard message codec's layout for null, Boolean, Int, Long, String, List: sizes below 254 in
 * one byte, up to 0xFFFF as 254 and two bytes, else 255 and four, numbers little-endian. Other values
 * go as 128 and their identifier in the cache (added if new) written as a Long, and read back as the
 * instance, or as the Long without a cache.
 */
class PigeonCodec(val cache: Cache?) {
    fun encodeMessage(value: Any?): ByteBuffer {
        val bytes = ByteArrayOutputStream()
        write(DataOutputStream(bytes), value)
        return ByteBuffer.wrap(bytes.toByteArray())
    }

    /**
     * Reading is little-endian to match the reversed bytes that DataOutputStream's big-endian
     * writes produce.
     */
    fun decodeMessage(buffer: ByteBuffer?): Any? = buffer?.let { read(it.order(ByteOrder.LITTLE_ENDIAN)) }

    private fun writeSize(out: DataOutputStream, size: Int) = when {
        size < 254 -> out.write(size)
        // The bytes are reversed so the low byte comes first: 300 is written as 254, 0x2C, 0x01.
        size <= 0xFFFF -> { out.write(254); out.writeShort(java.lang.Short.reverseBytes(size.toShort()).toInt()) }
        else -> { out.write(255); out.writeInt(Integer.reverseBytes(size)) }
    }

    private fun readSize(b: ByteBuffer): Int = when (val size = b.get().toInt() and 0xff) {
        254 -> b.short.toInt() and 0xffff
        255 -> b.int
        else -> size
    }

    private fun write(out: DataOutputStream, v: Any?) {
        when (v) {
            // Type bytes are 0 null, 1 true, 2 false, 3 Int, 4 Long, 7 UTF-8 string, 12 list. read
            // must use the same numbers.
            null -> out.write(0)
            is Boolean -> out.write(if (v) 1 else 2)
            is Int -> { out.write(3); out.writeInt(Integer.reverseBytes(v)) }
            is Long -> { out.write(4); out.writeLong(java.lang.Long.reverseBytes(v)) }
            is String -> v.toByteArray().let { out.write(7); writeSize(out, it.size); out.write(it) }
            is List<*> -> { out.write(12); writeSize(out, v.size); v.forEach { write(out, it) } }
            else -> {
                // Only a codec with a cache can send other objects.
                val c = cache ?: throw IllegalArgumentException("Unsupported value: $v")
                out.write(128)
                // The identifier goes through write as a Long: 128, then 4, then eight bytes.
                write(out, c.identifierOf(v) ?: c.add(v))
            }
        }
    }

    private fun read(b: ByteBuffer): Any? = when (val type = b.get().toInt() and 0xff) {
        0 -> null
        1 -> true
        2 -> false
        3 -> b.int
        4 -> b.long
        7 -> String(ByteArray(readSize(b)).also { b.get(it) })
        12 -> List(readSize(b)) { read(b) }
        // Any Number is accepted as the identifier. An unknown or collected one reads as null.
        128 -> (read(b) as Number).toLong().let { if (cache == null) it else cache.getInstance(it) }
        else -> throw IllegalArgumentException("Message corrupted: type $type")
    }
}
