package app.bridge

import org.junit.*
import org.robolectric.*

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class MessengerHolderWTest {
    @Test fun sharedCodec() {
        val c = MessengerHolder.messageCodec
        val v = listOf(null, true, 3, 4L, listOf("s"))
        Assert.assertEquals(v, MessengerHolder.messageCodec.decodeMessage(c.encodeMessage(v)))
    }
}
