/*
 * Exercises DelegatingWrapper under Robolectric. Each wrapper is built either from an integer
 * alone or from a wrapped object plus an integer. The test classes group unrelated roles:
 * registration replies and ID-token exchange, image reader and plane forwarding, fragment results
 * and network labels, document-change merging, and a mixed set that covers billing, Gson
 * construction, consent, checksum reads, layout bounds and futures. Every test builds fresh
 * objects, calls the wrapper once or a few times, and asserts on returned values, log output or
 * the wrapped object's state, so no state is shared between tests.
 */
package app.core.support

import B.SettableImageProxy
import D0.*
import G3.TokenResult
import O5.ChecksumInputBuffer
import Q2.*
import Q4.Phone
import V0.*
import V3.*
import V3.ChangeType.*
import Y3.*
import android.content.Intent
import android.graphics.*
import android.media.Image
import android.net.NetworkCapabilities.*
import android.os.*
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.firebase.*
import camera.ClosableFrame
import camera.FrameReader
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.mlkit_vision_barcode.*
import com.google.android.gms.tasks.*
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import g.ActivityResult
import h3.*
import h3.ConsentSource.*
import h3.ConsentType.*
import java.nio.ByteBuffer
import java.util.EnumSet
import java.util.zip.CRC32
import org.junit.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.shadows.ShadowLog
import service.MessagingService

@RunWith(RobolectricTestRunner::class)
class DelegatingWrapperATest {
    @Test
    fun thenReadsRegistrationReply() {
        // Builds a Bundle from alternating key/value arguments and returns either the
        // continuation's result or the IOException message. This lets results and failures sit in
        // one list. An odd argument count would index past the end.
        fun then(vararg kv: String) = try {
            DelegatingWrapper(0).then(Tasks.forResult(MessagingService.reply(Bundle().apply { for (i in kv.indices step 2) putString(kv[i], kv[i + 1]) })))
        } catch (e: java.io.IOException) { e.message }
        // Appid plus sender gives "i:s" (appid, colon, sender). A "delete" key gives the sender
        // alone. A sender alone yields INSTANCE_ID_RESET, and an appid alone yields
        // INVALID_SENDER.
        assertEquals(listOf("i:s", "s", "INSTANCE_ID_RESET", "INVALID_SENDER"),
            listOf(then("sender", "s", "appid", "i"), then("sender", "s", "delete", "1"), then("sender", "s"), then("appid", "i")))
        // A bare Bundle, not built through MessagingService.reply, is rejected as
        // SERVICE_NOT_AVAILABLE.
        assertEquals("SERVICE_NOT_AVAILABLE", assertThrows(java.io.IOException::class.java) { DelegatingWrapper(0).then(Tasks.forResult(Bundle())) }.message)
    }

    @Test
    fun thenKind9ExchangesIdToken() {
        // Registers an app named "dw" so that FirebaseAuth.getInstance(app) further down resolves
        // to the same instance that the kind-9 wrapper consults.
        val app = AppInstance.initialize(RuntimeEnvironment.getApplication(), "dw", AppOptions("1:2", "k"))
        // The returned Task's result is read directly, so the test relies on it already being
        // complete when then() returns.
        fun then() = ((DelegatingWrapper(H3.UserImpl("dw", "u", null), 9).then(Tasks.forResult(TokenResult("tok"))) as Task<*>).result as TokenResult).token
        assertEquals("tok@dw", then())
        FirebaseAuth.getInstance(app).setTenantId("t")
        // Once a tenant is set on that app's auth, the token gains a "/t" suffix after "@dw".
        assertEquals("tok@dw/t", then())
    }
}

@RunWith(RobolectricTestRunner::class)
class DelegatingWrapperCTest {
    @Test fun c17ImageReader() {
        val r = FrameReader(4, 3, 35, 2)
        val w = DelegatingWrapper(r, 0)
        r.push(ClosableFrame(2, 1, 5))
        r.push(ClosableFrame(4, 3, 6))
        // Frames come out in push order, and the proxy keeps the frame's own 2x1 size rather than
        // the reader's configured 4x3.
        val n = w.acquireNextImage() as SettableImageProxy
        assertEquals(listOf<Any>(2, 1, 5L), listOf(n.width, n.height, n.imageInfo.timestamp))
        r.push(ClosableFrame(4, 3, 7))
        // With frames 6 and 7 queued, acquireLatestImage returns 7 and leaves nothing for the next
        // acquireNextImage.
        assertEquals(7L, w.acquireLatestImage().imageInfo.timestamp)
        assertNull(w.acquireNextImage())
        assertEquals(listOf(4, 3, 35, 2, r.surface), listOf(w.width, w.height, w.t(), w.M(), w.surface))
        var src: Any? = null
        // The executor runs the callback inline, so src is set during push. The listener receives
        // the wrapper, not the reader.
        w.setOnImageAvailableListener({ src = it }) { it.run() }
        r.push(ClosableFrame(4, 3, 8))
        assertSame(w, src)
        src = null
        w.clearOnImageAvailableListener()
        r.push(ClosableFrame(4, 3, 9))
        assertNull(src)
        // Closing the wrapper closes the underlying reader.
        w.close()
        assertTrue(r.closed)
    }

    @Test fun c17Plane() {
        val b = ByteBuffer.allocate(2)
        val p = object : Image.Plane() {
            override fun getRowStride() = 8
            override fun getPixelStride() = 2
            override fun getBuffer() = b
        }
        val w = DelegatingWrapper(p, 0)
        assertEquals(listOf(b, 8, 2), listOf(w.planeBuffer, w.rowStride, w.pixelStride))
    }
}

@RunWith(RobolectricTestRunner::class)
class DelegatingWrapperETest {
    @Test fun fragmentResult() {
        var got = ""
        val fm = FragmentManager()
        fm.fragmentStore.active["w"] = object : Fragment() {
            override fun onActivityResult(rq: Int, rc: Int, d: Intent?) { got = "$rq/$rc" }
        }
        // Entry "w" matches an active fragment, while "x" has none.
        fm.launchedFragments += listOf(LaunchedFragmentInfo("w", 5), LaunchedFragmentInfo("x", 6))
        val w = DelegatingWrapper(fm, 7)
        // The first result goes to "w" as request 5 with result -1. The second targets the missing
        // "x" and produces exactly one FragmentManager log line.
        w.onResult(ActivityResult(-1, null)); w.onResult(ActivityResult(0, null))
        assertEquals("5/-1", got)
        assertTrue(ShadowLog.getLogsForTag("FragmentManager").single().msg.endsWith("Fragment x"))
    }

    @Test fun transportLabels() {
        assertEquals(listOf("none"), DelegatingWrapper.getNetworkTransports(null))
        fun labels(vararg t: Int) = DelegatingWrapper.getNetworkTransports(ShadowNetworkCapabilities.newInstance().also { c ->
            t.forEach { shadowOf(c).addTransportType(it) }
            shadowOf(c).addCapability(NET_CAPABILITY_INTERNET)
        })
        // Cellular, VPN and Wi-Fi Aware come out as wifi, vpn, mobile, an order that differs from
        // the order the transports were added.
        assertEquals(listOf("wifi", "vpn", "mobile"), labels(TRANSPORT_CELLULAR, TRANSPORT_VPN, TRANSPORT_WIFI_AWARE))
        // A transport without its own label becomes "other".
        assertEquals(listOf("other"), labels(TRANSPORT_USB))
    }
}

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class DelegatingWrapperFTest {
    val key = DocumentKey("c/d")
    val first = Document(key)
    val second = Document(key)

    /**
     * Feeds one change per type, using document `first` for the first change and `second` for
     * later ones (both share the key). It then reads the merged entry from the map delegate and
     * returns null when the key was dropped.
     */
    fun fold(vararg types: ChangeType) = DelegatingWrapper(20).let { w ->
        types.forEachIndexed { i, t -> w.mergeDocumentChange(DocumentViewChange(t, if (i == 0) first else second)) }
        ((w.delegate as Map<*, *>)[key] as DocumentViewChange?)?.let { it.type to it.document }
    }

    @Test fun changeTable() {
        assertEquals(MODIFIED to first, fold(MODIFIED))
        // Metadata after ADDED keeps ADDED but takes the newer document.
        assertEquals(ADDED to second, fold(ADDED, METADATA))
        assertEquals(MODIFIED to second, fold(MODIFIED, MODIFIED))
        assertEquals(ADDED to second, fold(ADDED, MODIFIED))
        // ADDED followed by REMOVED cancels out and leaves no entry.
        assertNull(fold(ADDED, REMOVED))
        // MODIFIED then REMOVED keeps the older document `first`, unlike the other pairs.
        assertEquals(REMOVED to first, fold(MODIFIED, REMOVED))
        // REMOVED then ADDED collapses to MODIFIED.
        assertEquals(MODIFIED to second, fold(REMOVED, ADDED))
        assertEquals(REMOVED to second, fold(METADATA, REMOVED))
        // Adding the same key twice trips an assertion.
        assertThrows(AssertionError::class.java) { fold(ADDED, ADDED) }
    }
}

@RunWith(RobolectricTestRunner::class)
class DelegatingWrapperMTest {
    /**
     * Exists only so its generic type can be read through reflection in constructEnumSet.
     */
    var set: EnumSet<Thread.State>? = null
    infix fun Any?.eq(e: Any?) = assertEquals(e, this)
    fun crc(vararg b: Byte) = CRC32().apply { update(b) }.value
    fun w(o: Any) = DelegatingWrapper(o, 0)
    @Test fun billingResult() {
        val act = Robolectric.buildActivity(ProxyBillingActivityV2::class.java).create().get()
        val got = ArrayList<Any>()
        act.r0 = object : ResultReceiver(null) { override fun onReceiveResult(c: Int, b: Bundle?) { got += c } }
        // A RESPONSE_CODE of 0 is forwarded as 0. An intent without it is forwarded as 6, with one
        // log line in total, and the activity finishes.
        w(act).onResult(ActivityResult(-1, Intent().putExtra("RESPONSE_CODE", 0)))
        w(act).onResult(ActivityResult(-1, Intent()))
        got eq listOf(0, 6); ShadowLog.getLogsForTag("ProxyBillingActivityV2").size eq 1; assertTrue(act.isFinishing)
    }
    @Test fun constructEnumSet() {
        (w(javaClass.getDeclaredField("set").genericType).construct() as EnumSet<Thread.State>).add(Thread.State.NEW)
        assertThrows(com.google.gson.JsonIOException::class.java) { w(EnumSet::class.java).construct() }
    }
    @Test fun consent() {
        val w = DelegatingWrapper(27)
        w.setConsentFromCode(ANALYTICS_STORAGE, 30); w.setConsent(AD_PERSONALIZATION, TCF)
        "$w" eq "10407"
    }
    @Test fun consentCodeTable() {
        val w = DelegatingWrapper(27)
        val t = mapOf(0 to API, -20 to API, 30 to INITIALIZATION, -30 to TCF, -10 to MANIFEST, 10 to UNSET, 20 to UNSET, 7 to UNSET)
        // One wrapper is reused, so each code overwrites AD_STORAGE before the check. Signs
        // matter: -20 maps to API while 20 maps to UNSET.
        for ((c, s) in t) { w.setConsentFromCode(AD_STORAGE, c); (w.delegate as Map<*, *>)[AD_STORAGE] eq s }
    }
    @Test fun checksumReads() {
        val b = ChecksumInputBuffer(byteArrayOf(1, 2), byteArrayOf(3, 4, 5, 6))
        val w = w(b)
        // Six bytes span both arrays. One read plus a 3-byte skip crosses the boundary, so the
        // next read gives 5, one byte remains, and bytesRead is 1+3+1=5.
        w.available() eq 6; w.readUnsignedByte() eq 1; DelegatingWrapper.skipWithChecksum(w, 3)
        w.readUnsignedByte() eq 5; w.available() eq 1; b.bytesRead eq 5
    }
    @Test fun littleEndianAndCrc() {
        val b = ChecksumInputBuffer(byteArrayOf(-1), byteArrayOf(-128, 9))
        // Bytes are little-endian: 0xFF then 0x80 read as 0x80FF. The CRC covers the skipped 9
        // too, so skips feed the checksum.
        w(b).readUnsignedShort() eq 0x80FF; DelegatingWrapper.skipWithChecksum(w(b), 1)
        b.crc.value eq crc(-1, -128, 9)
    }
    @Test fun shouldLogDebug() {
        val rt = AnalyticsRuntime().apply { logger = Logger("FA") }
        val w = w(rt); val off = w.shouldLogDebug()
        ShadowLog.setLoggable("FA", Log.DEBUG); val on = w.shouldLogDebug()
        // With tagOverride "x" the answer is false again, even though "FA" is still loggable at
        // DEBUG.
        rt.tagOverride = "x"; listOf(off, on, w.shouldLogDebug()) eq listOf(false, true, false)
    }
    @Test fun recyclerBounds() {
        val ctx = RuntimeEnvironment.getApplication()
        val p = FrameLayout(ctx).apply { setPadding(1, 2, 3, 4); layout(0, 0, 400, 800) }
        val c = View(ctx); p.addView(c)
        c.layoutParams = LayoutParams(9, 9).apply { decorInsets.set(4, 4, 4, 4); setMargins(8, 8, 8, 8) }
        c.layout(10, 100, 60, 300)
        val w = w(LayoutManager(p))
        assertSame(c, w.getChildAt(0)); w.itemCount eq 1; w.remaining eq 397
        // Decorated edges subtract inset and margin: 10-4-8 = -2 on the left, and 60+4+8 = 72 on
        // the right.
        w.getDecoratedLeft(c) eq -2; w.getDecoratedRight(c) eq 72
    }
    @Test fun futureResultAndFlush() {
        val chain = F.FutureChain(); val c = R.Completer()
        w(chain).setFutureResult(c) eq "FutureChain[$chain]"
        // A second completer is rejected, and the first stays bound.
        assertThrows(IllegalStateException::class.java) { w(chain).setFutureResult(R.Completer()) }
        chain.completer eq c
        val host = D0.FragmentHost(); var ran = 0
        host.pendingQueue.pendingActions.add { ran++ }
        // flushQueue runs the queued action exactly once.
        w(host).flushQueue(); ran eq 1
    }
}

@RunWith(RobolectricTestRunner::class)
class DelegatingWrapperSTest {
    @Test fun barcodeGetters() {
        val c = zzl().apply { zzd = arrayOf(null, zzq().apply { zzb = "555" }) }
        val w = DelegatingWrapper(zzu().apply { zzb = "raw"; zze = arrayOf(Point(1, 5), Point(9, 2)); zzm = c }, 0)
        // The box is the min/max of the corner points: left 1, top 2, right 9, bottom 5. An unset
        // email reads as null.
        assertEquals(listOf("raw", Rect(1, 2, 9, 5), null), listOf(w.rawText, w.boundingBox, w.parsedEmail))
        // The null entry in the phone array is skipped, so only "555" becomes a Phone.
        assertEquals("555", (w.parsedContact.phones.single() as Phone).number)
    }

    @Test fun acceptSendsCall() {
        val t = TaskCompletionSource<Any?>()
        // accept with a barcode client completes the task successfully.
        DelegatingWrapper(ServiceApi(), ServiceRequest("barcode")).accept(ServiceClient(BarcodeService()), t)
        assertTrue(t.task.isSuccessful)
    }
}
