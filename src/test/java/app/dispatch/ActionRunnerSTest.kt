package app.dispatch

import channels.*
import java.nio.ByteBuffer
import model.EventData
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import results.CameraStartInfo
import scanner.*

@RunWith(RobolectricTestRunner::class)
class ActionRunnerSTest {
    val got = mutableListOf<Any?>()
    val r = object : ReplyHandler {
        override fun success(x: Any?) { got += x }
        override fun error(d: Any?, c: String?, m: String?) { got.add(listOf(c, m, d)) }
        override fun notImplemented() {}
    }

    @Test fun eventEmitted() {
        val h = EventStreamHandler()
        h.sink = StreamSink { got += it }
        ActionRunner(14, h, EventData("barcode", listOf("a"))).run()
        assertEquals("""{"name":"barcode","data":["a"]}""", String((got[0] as ByteBuffer).array()))
    }

    @Test fun pendingAnsweredOnce() {
        val h = ScannerHandler()
        h.pendingResult = r
        ActionRunner(15, h, "bad").run()
        ActionRunner(18, h, listOf(1)).run()
        h.pendingResult = r
        ActionRunner(18, h, listOf(1)).run()
        assertEquals(listOf(listOf("MOBILE_SCANNER_BARCODE_ERROR", "bad", null), mapOf("name" to "barcode", "data" to listOf(1))), got)
        assertNull(h.pendingResult)
    }

    @Test fun startReplyMap() {
        ActionRunner(16, r, CameraStartInfo().apply { width = 640.0; textureId = 7 }).run()
        val m = got[0] as Map<*, *>
        assertEquals(mapOf("width" to 640.0, "height" to 0.0), m["size"])
        assertEquals(7L, m["textureId"])
    }

    @Test fun exceptionMapping() {
        for (e in listOf(AlreadyStartedException(), CameraErrorException(), NoCameraException(), Exception())) ActionRunner(17, e, r).run()
        assertEquals("ALREADY_STARTED CAMERA NO_CAMERA GENERIC", got.joinToString(" ") { "${(it as List<*>)[0]}".drop(15).dropLast(6) })
        assertEquals(listOf("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null), got[2])
    }
}
