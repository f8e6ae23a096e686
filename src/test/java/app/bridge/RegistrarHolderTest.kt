/*
 * Checks that the registrar's codec writes a known instance as a two-byte prefix followed by its
 * identifier as a little-endian long, and decodes it back to the same object. The shared codec
 * decodes the same bytes to the bare identifier.
 */
package app.bridge

import org.junit.*
import org.robolectric.*

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class RegistrarHolderWTest {
    @Test fun roundTrip() {
        val r = RegistrarHolder(app.webkit.ProxyApiRegistrar(host.DartMessenger()), 0).registrar
        val b = r.codec.encodeMessage(r)
        // Decodes a duplicate, so b keeps its own position for the shared codec's decode below.
        Assert.assertSame(r, r.codec.decodeMessage(b.duplicate()))
        val id = r.instanceManager.identifierOf(r)!!
        Assert.assertArrayEquals(byteArrayOf(-128, 4) + java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(id).array(), b.array())
        Assert.assertEquals(id, MessengerHolder.messageCodec.decodeMessage(b))
        val s = listOf("x".repeat(300), 1)
        val m = MessengerHolder.messageCodec.encodeMessage(s)
        Assert.assertEquals(listOf<Byte>(12, 2, 7, -2, 44, 1), m.array().take(6))
        Assert.assertEquals(s, MessengerHolder.messageCodec.decodeMessage(m))
    }
}
