package app.bridge

import app.messaging.EventEmitter
import app.plugin.BarcodeHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchTaskSTest {
    @Test fun barcodeErrorReachesSink() {
        var got: Any? = null
        val h = BarcodeHandler()
        h.eventSink = EventEmitter { c, m, d -> got = listOf(c, m, d) }
        DispatchTask(h, "oops").run()
        assertEquals(listOf("MOBILE_SCANNER_BARCODE_ERROR", "oops", null), got)
    }
}
