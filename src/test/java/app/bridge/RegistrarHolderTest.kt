package app.bridge

import org.junit.*
import org.robolectric.*

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class RegistrarHolderWTest {
    @Test fun roundTrip() {
        val r = RegistrarHolder(app.webkit.ProxyApiRegistrar(host.DartMessenger()), 0).registrar
        val b = r.codec.encodeMessage(r)
        Assert.assertSame(r, r.codec.decodeMessage(b.duplicate()))
        Assert.assertEquals(r.instanceManager.identifierOf(r), MessengerHolder.messageCodec.decodeMessage(b))
    }
}
