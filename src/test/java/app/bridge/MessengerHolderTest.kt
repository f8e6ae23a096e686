/*
 * Checks that MessengerHolder.messageCodec is one shared instance and that it round-trips null,
 * booleans, ints, longs and lists unchanged.
 */
package app.bridge

import org.junit.*
import org.robolectric.*

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class MessengerHolderWTest {
    @Test fun sharedCodec() {
        val c = MessengerHolder.messageCodec
        val v = listOf(null, true, 3, 4L, listOf("s"))
        Assert.assertSame(c, MessengerHolder.messageCodec)
        Assert.assertEquals(v, c.decodeMessage(c.encodeMessage(v)))
    }
}
