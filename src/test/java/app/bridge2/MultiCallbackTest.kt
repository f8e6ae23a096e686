/*
 * Tests MultiCallback, whose constructor target and number decide which callback role it plays.
 * The roles covered are multi-factor sign-in resolution, continuing a task over a registration
 * bundle, reply handling, completer attachment, image-available forwarding, characteristics
 * lookup, frame analysis and surface requests. Each test wraps a concrete target, calls one
 * interface method directly, and checks the target or a captured list.
 */
package app.bridge2

import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics.LENS_FACING
import android.media.Image
import android.os.Bundle
import android.util.Size
import app.core.support.DelegatingWrapper
import app.firebase.*
import authfactor.*
import authinternal.*
import camera.*
import camera.ClosableFrame
import camera.FrameReader
import camera2.RequestCompleteListener
import camera2.SessionProcessor
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.zxing.BarcodeFormat.QR_CODE
import com.google.zxing.qrcode.QRCodeWriter
import compat.CharacteristicsCompat
import futures.Completer
import io.flutter.plugins.firebase.auth.*
import io.flutter.view.TextureRegistry
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.json.JSONObject
import org.junit.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import zsl.ZslControl

@RunWith(RobolectricTestRunner::class)
class MultiCallbackATest {
    /**
     * Sends args to kind 0 with no target and returns the list handed to the reply.
     */
    private fun send(vararg args: Any?): List<*> {
        var out: Any? = null
        MultiCallback(null, 0).onMessage(arrayListOf(*args)) { out = it }
        return out as List<*>
    }

    @Test
    fun onMessageResolves() {
        val app = AppInstance.initialize(RuntimeEnvironment.getApplication(), "mc", AppOptions("1:2", "k"))
        // Resolver "r" for app "mc"; the user it resolves to is expected to have uid "s1".
        MultiFactorCache.resolvers["r"] = FactorResolver("mc", "s1", null)
        // A phone assertion resolves the sign-in, and the reply list carries the user at index 0.
        assertEquals("s1", (send("r", PigeonPhoneAssertion().apply { a = "v"; b = "123456" }, null)[0] as H3.UserImpl).uid)
        FirebaseAuth.getInstance(app).setTenantId("t")
        MultiFactorCache.assertions["v"] = TotpFactorAssertion("e", "654321")
        // A null phone assertion plus id "v" uses the TOTP assertion stored in MultiFactorCache,
        // and the user picks up the tenant set on the auth instance.
        val u = send("r", null, "v")[0] as H3.UserImpl
        assertEquals(listOf("s1", "t", u), listOf(u.uid, u.tenantId, FirebaseAuth.getInstance(app).f))
        // An unknown resolver id replies with an error whose second element is "Resolver not
        // found".
        assertEquals("Resolver not found", send("x", null, null)[1])
        MultiFactorCache.assertions["o"] = object : FactorAssertion() {}
        // An assertion of an unhandled type throws IllegalArgumentException instead of replying.
        assertThrows(IllegalArgumentException::class.java) { send("r", null, "o") }
    }

    @Test
    fun thenReplyOrder() {
        // then reads the result bundle in a fixed order. registration_id wins over unregistered.
        // Any error value throws IOException, with RST reported as INSTANCE_ID_RESET and other
        // codes as given. A bundle with none of these keys throws SERVICE_NOT_AVAILABLE.
        val mc = MultiCallback(camera2.YuvToRgbConverter(RuntimeEnvironment.getApplication()), 0)
        // Returns then's value, or the IOException message when it throws.
        fun then(vararg kv: String) = try {
            mc.then(Tasks.forResult(Bundle().apply { for (i in kv.indices step 2) putString(kv[i], kv[i + 1]) }))
        } catch (e: IOException) { e.message }
        assertEquals(
            listOf("id", "u", "INSTANCE_ID_RESET", "E", "SERVICE_NOT_AVAILABLE"),
            listOf(then("error", "RST", "unregistered", "u", "registration_id", "id"), then("error", "RST", "unregistered", "u"), then("error", "RST"), then("error", "E"), then("x", "y"))
        )
    }

    @Test
    fun replyHandled() {
        val got = ArrayList<Boolean>()
        // An outer kind 0 wraps an inner kind 0 over HandledCallback. reply passes on the JSON
        // "handled" flag, giving false when the key is absent or the reply is null.
        val mc = MultiCallback(MultiCallback(HandledCallback { got.add(it) }, 0), 0)
        mc.reply(JSONObject("{\"handled\":true}")); mc.reply(JSONObject("{}")); mc.reply(null)
        assertEquals(listOf(true, false, false), got)
    }
}

@RunWith(RobolectricTestRunner::class)
class MultiCallbackCTest {
    /**
     * Kind 7 over a SessionProcessor returns the label "updateSessionConfigAsync" and queues work
     * on the processor's executor.
     */
    @Test fun c7AttachCompleter() {
        val c = Completer()
        val q = ArrayList<Runnable>()
        val p = SessionProcessor { q += it }.apply { submitted = 4 }
        assertEquals("updateSessionConfigAsync", MultiCallback(p, 7).attachCompleter(c))
        // Runs the single queued task before any capture results arrive.
        q.single().run()
        p.onCaptureCompleted(4)
        // Capture 4, the submitted number, leaves c pending; capture 5 then completes it with 5.
        assertFalse(c.done)
        p.onCaptureCompleted(5)
        assertEquals(5, c.value)
        val l = RequestCompleteListener()
        // Kind 0 over a RequestCompleteListener hands the completer to the listener.
        MultiCallback(l, 0).attachCompleter(c)
        assertSame(c, l.completer)
    }

    /**
     * Kind 0 over ZslControl receives frames through the wrapped reader's listener. A frame pushed
     * after close is dropped and logged.
     */
    @Test fun c14Zsl() {
        val zsl = ZslControl()
        val r = FrameReader(4, 3, 35, 2)
        // The executor lambda runs listener work inline.
        DelegatingWrapper(r, 0).setOnImageAvailableListener(MultiCallback(zsl, 0)) { it.run() }
        r.push(ClosableFrame(4, 3, 7))
        r.close()
        r.push(ClosableFrame(4, 3, 8))
        // Only the frame with timestamp 7 reached the ZSL buffer.
        assertEquals(listOf(7L), zsl.buffer.images.map { it.imageInfo.timestamp })
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("ZslControlImpl").single().msg.endsWith("ImageReader is closed"))
    }

    /**
     * getCharacteristic reads the value from the wrapped CharacteristicsCompat.
     */
    @Test fun c15Characteristic() {
        val cc = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(cc).set(LENS_FACING, 1)
        assertEquals(1, MultiCallback(CharacteristicsCompat(cc), 0).getCharacteristic(LENS_FACING))
    }
}

@RunWith(RobolectricTestRunner::class)
class MultiCallbackSTest {
    /**
     * Single-plane Image over byte array a, with pixel stride 1, row stride equal to the width,
     * and the buffer position already at its limit.
     */
    class Img(private val f: Int, private val w: Int, private val h: Int, a: ByteArray) : Image() {
        val p = object : Plane() {
            val b = ByteBuffer.wrap(a).apply { position(limit()) }
            override fun getRowStride() = w; override fun getPixelStride() = 1; override fun getBuffer() = b
        }
        override fun getFormat() = f; override fun getWidth() = w; override fun getHeight() = h
        override fun getTimestamp() = 0L; override fun getTransform() = 0; override fun getScalingMode() = 0
        override fun getPlanes() = arrayOf(p); override fun close() {}
    }

    /**
     * Renders text as a w×h QR code, one Int per pixel, row by row. Set modules and clear modules
     * get two fixed colour values.
     */
    fun qr(t: String, w: Int, h: Int) = QRCodeWriter().encode(t, QR_CODE, w, h).let { m -> IntArray(w * h) { if (m[it % w, it / w]) -16777216 else -1 } }
    /**
     * Each pixel Int is narrowed to one byte, giving a single-plane 200×200 frame in the format
     * code used here.
     */
    fun yuv(t: String) = Img(35, 200, 200, qr(t, 200, 200).map { it.toByte() }.toByteArray())

    val got = mutableListOf<Any?>()
    /**
     * The barcode callback records the first raw value and the image size, and the other callback
     * records what it is given.
     */
    val s = CameraSession(RuntimeEnvironment.getApplication(), scanner.Scanner(), { b, w, h -> got += "${b[0]["rawValue"]} $w $h" }, { got += it })

    /**
     * Only one frame is analysed at a time. The second frame arrives while the first is in flight,
     * so it is closed without a result. Processing clears once 250 ms of main-looper time has
     * passed.
     */
    @Test fun analyzeOneFrameInFlight() {
        val mc = MultiCallback(s, 0)
        val f = List(2) { AnalysisFrame(yuv("q$it"), 0) }
        f.forEach(mc::analyze)
        assertEquals(listOf("q0 200 200"), got)
        assertTrue(f.all { it.closed } && s.isProcessing)
        ShadowLooper.idleMainLooper(250, MILLISECONDS)
        assertFalse(s.isProcessing)
        s.detector!!.close()
        // Analysing after the detector is closed reports the detector's error text.
        mc.analyze(AnalysisFrame(yuv("x"), 0))
        assertEquals("This detector is already closed!", got[1])
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun analyzeJpegRotated() {
        val jpg = ByteArrayOutputStream()
        Bitmap.createBitmap(qr("j", 240, 160), 240, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, jpg)
        // A 240×160 JPEG frame with rotation 90 reports its size as 160 240, with width and height
        // swapped.
        MultiCallback(s, 0).analyze(AnalysisFrame(Img(256, 240, 160, jpg.toByteArray()), 90))
        assertEquals(listOf("j 160 240"), got)
    }

    @Test fun surfaceRequested() {
        val p = TextureRegistry.SurfaceProducer()
        val r = PreviewSurfaceRequest(Size(640, 480))
        // With a SurfaceProducer, the surface request sizes the producer to 640×480 and gives the
        // request the producer's surface.
        MultiCallback(s, p).onSurfaceRequested(r)
        assertEquals(listOf(640, 480), listOf(p.width, p.height))
        assertSame(p.surface, r.surface)
    }
}
