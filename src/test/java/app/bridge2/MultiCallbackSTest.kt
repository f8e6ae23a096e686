package app.bridge2

import android.media.Image
import android.util.Size
import camera.*
import com.google.zxing.BarcodeFormat.QR_CODE
import com.google.zxing.qrcode.QRCodeWriter
import io.flutter.view.TextureRegistry
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MultiCallbackSTest {
    class Yuv(t: String) : Image() {
        val m = QRCodeWriter().encode(t, QR_CODE, 200, 200)
        val p = object : Plane() {
            val b = ByteBuffer.wrap(ByteArray(40000) { if (m[it % 200, it / 200]) 0 else -1 })
            override fun getRowStride() = 200; override fun getPixelStride() = 1; override fun getBuffer() = b
        }
        override fun getFormat() = 35; override fun getWidth() = 200; override fun getHeight() = 200
        override fun getTimestamp() = 0L; override fun getTransform() = 0; override fun getScalingMode() = 0
        override fun getPlanes() = arrayOf(p); override fun close() {}
    }

    val got = mutableListOf<Any?>()
    val s = CameraSession(RuntimeEnvironment.getApplication(), scanner.Scanner(), { b, _, _ -> got += b[0]["rawValue"] }, { got += it })

    @Test fun analyzeOneFrameInFlight() {
        val mc = MultiCallback(s, 0)
        val f = List(2) { AnalysisFrame(Yuv("q$it"), 0) }
        f.forEach(mc::analyze)
        assertEquals(listOf("q0"), got)
        assertTrue(f.all { it.closed } && s.isProcessing)
        ShadowLooper.idleMainLooper(250, MILLISECONDS)
        assertFalse(s.isProcessing)
        s.detector!!.close()
        mc.analyze(AnalysisFrame(Yuv("x"), 0))
        assertEquals("This detector is already closed!", got[1])
    }

    @Test fun surfaceRequested() {
        val p = TextureRegistry.SurfaceProducer()
        val r = PreviewSurfaceRequest(Size(640, 480))
        MultiCallback(s, p).onSurfaceRequested(r)
        assertEquals(480, p.height)
        assertSame(p.surface, r.surface)
    }
}
