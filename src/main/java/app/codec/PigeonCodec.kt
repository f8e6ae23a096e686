package app.codec

import app.bridge.Cache
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer

/**
 * Standard-message-style codec for null, Boolean, Int, Long, String, List. Other values go as their
 * identifier in the cache (added if new) and read back as the instance, or as the Long without a cache.
 */
class PigeonCodec(val cache: Cache?) {
    fun encodeMessage(value: Any?): ByteBuffer {
        val bytes = ByteArrayOutputStream()
        write(DataOutputStream(bytes), value)
        return ByteBuffer.wrap(bytes.toByteArray())
    }

    fun decodeMessage(buffer: ByteBuffer?): Any? = buffer?.let { read(it) }

    private fun write(out: DataOutputStream, v: Any?) {
        when (v) {
            null -> out.write(0)
            is Boolean -> out.write(if (v) 1 else 2)
            is Int -> { out.write(3); out.writeInt(v) }
            is Long -> { out.write(4); out.writeLong(v) }
            is String -> v.toByteArray().let { out.write(7); out.writeInt(it.size); out.write(it) }
            is List<*> -> { out.write(12); out.writeInt(v.size); v.forEach { write(out, it) } }
            else -> {
                val c = cache ?: throw IllegalArgumentException("Unsupported value: $v")
                out.write(128)
                out.writeLong(c.identifierOf(v) ?: c.add(v))
            }
        }
    }

    private fun read(b: ByteBuffer): Any? = when (val type = b.get().toInt() and 0xff) {
        0 -> null
        1 -> true
        2 -> false
        3 -> b.int
        4 -> b.long
        7 -> String(ByteArray(b.int).also { b.get(it) })
        12 -> List(b.int) { read(b) }
        128 -> b.long.let { if (cache == null) it else cache.getInstance(it) }
        else -> throw IllegalArgumentException("Message corrupted: type $type")
    }
}
