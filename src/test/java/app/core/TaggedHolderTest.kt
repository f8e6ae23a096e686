/*
 * Tests TaggedHolder, whose constructor arguments choose its role. The roles covered are: a
 * continuation that builds a TOTP secret, a FIDO sign call, resolution data, failure handling,
 * profile diagnostics, permission results, a network-type method handler, native-ad loading,
 * product checks, reflective construction, layout bounds, player and channel delegation, payload
 * sending, entry maps, and a posted render step. Each test builds the wrapped object, calls the
 * method under test, and checks the wrapped object or the holder's manifold.
 */
package app.core

import adbridge.AdManager
import adstyle.*
import android.content.*
import android.content.Intent
import android.graphics.*
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.*
import android.os.Looper
import android.util.Size
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.profileinstaller.ProfileInstallReceiver
import app.core.support.DelegatingWrapper
import app.firebase.*
import billing.ProductSpec
import camera.ClosableFrame
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.firebase_auth_api.*
import com.google.android.gms.internal.mlkit_vision_barcode.*
import com.google.android.gms.tasks.*
import fidoclient.FidoClient
import fidooptions.RequestOptions
import fragment.*
import java.lang.ref.WeakReference
import java.util.EnumMap
import java.util.concurrent.atomic.AtomicLong
import managedchannel.ChannelImpl
import methods.RequestCallback
import mlkit.ModelSupport
import nativead.NativeAdHolder
import org.junit.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.shadows.ShadowLooper
import player.*
import recycler.LayoutController
import render.RenderThread
import replies.ReplySink
import rpc.*
import transport.ClientStream

@RunWith(RobolectricTestRunner::class)
class TaggedHolderATest {
    @Test
    fun thenMakesTotpSecret() {
        val app = AppInstance.initialize(RuntimeEnvironment.getApplication(), "th", AppOptions("1:2", "k"))
        val h = TaggedHolder(com.google.firebase.auth.FirebaseAuth.getInstance(app), 0)
        // then turns a successful result into a TotpSecretInfo. It carries the six constructor
        // values in order and the holder's manifold as auth.
        val s = (h.then(Tasks.forResult(zzahy("KEY", "SHA1", 6, 30, 99L, "ss"))) as Task<*>).result as auth.TotpSecretInfo
        assertEquals(listOf("KEY", "SHA1", 6, 30, 99L, "ss", h.manifold), listOf(s.secretKey, s.hashAlgorithm, s.codeLength, s.codeInterval, s.deadline, s.sessionInfo, s.auth))
        // A successful result of any other type throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { h.then(Tasks.forResult(object : zzahs {})) }
        val e = IllegalStateException()
        // A failed task comes back failed with the very same exception.
        assertSame(e, (h.then(Tasks.forException<Any>(e)) as Task<*>).exception)
    }

    @Test
    fun acceptSendsFidoRequest() {
        val fido = FidoClient()
        // Calling the FIDO client with a holder over RequestOptions yields a sign Intent that
        // carries the rpId.
        val sign = fido.call(TaggedHolder(fido, RequestOptions(byteArrayOf(7), "rp"))).result as Intent
        assertEquals("rp", sign.getStringExtra("rpId"))
    }
}

@RunWith(RobolectricTestRunner::class)
class TaggedHolderCTest {
    /**
     * Resolution data with a 4×3 size, a crop of the whole frame, and the given rotation.
     */
    private fun h(r: Int) = TaggedHolder(Size(4, 3), Rect(0, 0, 4, 3), r)

    @Test fun c18ResolutionData() {
        // Equal data compare equal and hash equal, and changing the rotation alone makes them
        // differ.
        assertEquals(h(90), h(90))
        assertEquals(h(90).hashCode(), h(90).hashCode())
        assertNotEquals(h(90), h(0))
        assertEquals("ResolutionInfo{resolution=4x3, cropRect=Rect(0, 0 - 4, 3), rotationDegrees=90}", h(90).toString())
    }

    @Test fun c18FailureClosesFrame() {
        val f = ClosableFrame(1, 1, 0)
        val h = TaggedHolder(f, 0)
        // onFailure closes the frame the holder wraps.
        h.onFailure(Exception())
        assertTrue(f.closed)
    }
}

@RunWith(RobolectricTestRunner::class)
class TaggedHolderETest {
    val ctx: Context = RuntimeEnvironment.getApplication()
    fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /**
     * An install broadcast finds no baseline profile and ends with result code 6. The
     * compressed-profile diagnostic reported afterwards is logged second.
     */
    @Test fun profile() {
        val act = "androidx.profileinstaller.action.INSTALL_PROFILE"
        // The holder serves as the receiver's diagnostics, so its messages land in the
        // ProfileInstaller log.
        val r = ProfileInstallReceiver(); val h = TaggedHolder(r, 0); r.diagnostics = h
        ctx.registerReceiver(r, IntentFilter(act), Context.RECEIVER_EXPORTED)
        var code = 0
        ctx.sendOrderedBroadcast(Intent(act), null, object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { code = resultCode }
        }, null, 0, null, null)
        // The ordered broadcast and its final receiver run only when the main looper is idled.
        ShadowLooper.idleMainLooper()
        h.onProfileCompressed()
        assertEquals(6, code)
        assertEquals(listOf("RESULT_BASELINE_PROFILE_NOT_FOUND", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"), logs("ProfileInstaller"))
    }

    @Test fun permissions() {
        // Each result consumes the oldest launched request. "gone" has no active fragment, so that
        // result is only logged and "b" stays queued.
        val host = FragmentHost().apply { launchedRequests += LaunchRequest("gone", 1); launchedRequests += LaunchRequest("b", 2) }
        TaggedHolder(host, 0).onRequestPermissionsResult(mapOf("p" to true))
        assertEquals("b", host.launchedRequests.single().who)
        assertTrue(logs("FragmentManager").single().endsWith("Fragment gone"))
        var got = ""
        host.store.active["b"] = object : D0.Fragment() {
            override fun onRequestPermissionsResult(code: Int, p: Array<String>, r: IntArray) { got = "$code ${p.toList()} ${r.toList()}" }
        }
        // The fragment gets request code 2, the permission names in map order, and 0 for granted
        // or -1 for denied. linkedMapOf keeps that order.
        TaggedHolder(host, 0).onRequestPermissionsResult(linkedMapOf("p" to true, "q" to false))
        assertEquals("2 [p, q] [0, -1]", got)
    }

    @Test fun check() {
        val cm = ctx.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(TRANSPORT_CELLULAR); shadowOf(caps).addCapability(NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val out = mutableListOf<Any?>()
        val sink = object : ReplySink {
            override fun success(r: Any?) { out += r }
            override fun notImplemented() { out += 0 }
        }
        // Method handler over the connectivity manager: "check" replies with the active network
        // types, and any other method is not implemented.
        val h = TaggedHolder(DelegatingWrapper(cm, 0), 0)
        h.onMethodCall(RequestCallback("check"), sink); h.onMethodCall(RequestCallback("x"), sink)
        // Cellular with internet reports ["mobile"], and the unknown method adds the 0 that
        // notImplemented records.
        assertEquals(listOf(listOf("mobile"), 0), out)
    }
}

@RunWith(RobolectricTestRunner::class)
class TaggedHolderMTest {
    val ctx = RuntimeEnvironment.getApplication()
    var map: EnumMap<Thread.State, String>? = null
    var wild: EnumMap<*, String>? = null
    /**
     * Its constructor always throws, which gives construct a failing constructor to wrap.
     */
    class Boom { init { error("boom") } }

    infix fun Any?.eq(e: Any?) = assertEquals(e, this)
    fun p(vararg t: String) = t.mapTo(ArrayList()) { ProductSpec(it) }
    fun iae(f: () -> Unit) = assertThrows(IllegalArgumentException::class.java, f)
    fun make(o: Any) = TaggedHolder(o, 0)
    @Test fun nativeAdLoaded() {
        val style = NativeStyle().apply {
            mainBackground = ColorDrawable(Color.RED)
            primaryText = TextStyle().apply { textColor = ColorDrawable(Color.BLUE); size = 14f; font = FontStyle.BOLD }
        }
        val mgr = AdManager(); val h = NativeAdHolder(ctx, style, mgr, 7); val ad = NativeAd("r")
        // Loading an ad applies the style to the holder's template view. It also ties the ad's
        // paid listener to the ad manager with ad id 7.
        TaggedHolder(h).onNativeAdLoaded(ad)
        val v = h.templateView; val s = v.styles
        // Style fields that were not set stay null.
        v.background eq style.mainBackground; v.nativeAd eq ad; s.primaryBackground eq null
        listOf(s.primaryTextColor, s.primaryTextSize, s.primaryTypeface) eq listOf(Color.BLUE, 14f, Typeface.DEFAULT_BOLD)
        ad.paidListener.onPaidEvent(5); listOf(mgr.loadedId, mgr.loadedInfo, mgr.paidId) eq listOf(7, "r", 7)
        // A cleared weak reference must not make loading throw.
        TaggedHolder(WeakReference<Any>(null), 8).onNativeAdLoaded(NativeAd("x"))
    }
    @Test fun setProducts() {
        // setProducts accepts a single product type. An empty list or mixed types throw
        // IllegalArgumentException, and manifold keeps the accepted list.
        val h = TaggedHolder(0); val ok = p("subs")
        h.setProducts(ok); iae { h.setProducts(ArrayList<Any>()) }
        iae { h.setProducts(p("subs", "inapp")) }; h.manifold eq ok
    }
    @Test fun productRule() {
        // A repeated inapp together with play_pass_subs passes the product check without throwing.
        TaggedHolder(0).setProducts(p("inapp", "play_pass_subs", "inapp"))
    }
    @Test fun construct() {
        // Generic type of this test's field named f, used to give construct a parameterised
        // EnumMap type.
        fun t(f: String) = javaClass.getDeclaredField(f).genericType
        (TaggedHolder(t("map"), 5).construct() as EnumMap<Thread.State, Any>)[Thread.State.NEW] = 1
        // A raw EnumMap class, or an EnumMap with a wildcard key type, throws JsonIOException
        // naming the type.
        for (b in listOf(EnumMap::class.java, t("wild"))) assertThrows(com.google.gson.JsonIOException::class.java) { TaggedHolder(b, 5).construct() }.message eq "Invalid EnumMap type: $b"
        // Holder over a no-argument constructor; construct invokes it.
        fun ctor(c: Class<*>) = make(c.getDeclaredConstructor()).construct()
        assertTrue(ctor(StringBuilder::class.java) is StringBuilder)
        fun err(c: Class<*>) = assertThrows(RuntimeException::class.java) { ctor(c) }
        // A throwing constructor's exception becomes the cause. The abstract InputStream fails
        // with the invoke message. Void's private constructor gives IllegalAccessException text.
        err(Boom::class.java).cause!!.message eq "boom"
        err(java.io.InputStream::class.java).message eq "Failed to invoke constructor 'java.io.InputStream()' with no args"
        assertTrue(err(Void::class.java).message!!.startsWith("Unexpected IllegalAccessException occurred (Gson 2.10.1)."))
    }
    @Test fun recyclerBounds() {
        val parent = FrameLayout(ctx).apply { setPadding(1, 2, 3, 4); layout(0, 0, 400, 800) }
        val c = View(ctx); parent.addView(c)
        // Decor insets of 4 and margins of 8 on every side.
        c.layoutParams = V0.LayoutParams(9, 9).apply { decorInsets.set(4, 4, 4, 4); setMargins(8, 8, 8, 8) }
        c.layout(10, 100, 60, 300)
        val h = make(LayoutController(parent))
        assertSame(c, h.getChildAt(0)); h.childCount eq 1; h.remaining eq 796
        // Decorated edges include insets and margins: top 100 − 4 − 8 = 88, and bottom 300 + 4 + 8
        // = 312.
        h.getDecoratedTop(c) eq 88; h.getDecoratedBottom(c) eq 312
    }
    @Test fun playerDelegation() {
        val p = Player(); val h = make(PlayerHost(p)); val l = object : events.EventListener {}; val e = object : EventHandler {}
        // Listeners and handlers both land in the player's single listener set, and removal takes
        // out only the named one.
        h.addListener(l); h.addHandler(e); p.listeners eq setOf(l, e); h.removeListener(l); p.listeners eq setOf(e)
        val a = CallStatus(); val b = CallStatus()
        // replaceItem swaps the value under an existing key but adds nothing under a missing key.
        h.setItem(3, a); h.replaceItem(3, b); h.replaceItem(4, a)
        assertSame(b, h.getItem(3)); h.getItem(4) eq null
    }
    @Test fun channelListener() {
        val c = ChannelImpl(); val h = make(c)
        // onRemoved throws until the channel is marked as shut down.
        assertThrows(IllegalStateException::class.java) { h.onRemoved(CallStatus()) }
        // Once shut down, shutdownChannel terminates the channel.
        c.shutdown.set(true); h.onRemoved(CallStatus()); h.shutdownChannel(); assertTrue(c.terminated)
        // Enabling marks the delayed transport as in use, and disabling clears it.
        h.setEnabled(true); c.inUseAggregator.users eq setOf(c.delayedTransport)
        h.setEnabled(false); c.inUseAggregator.users eq setOf<Any>()
        val a = TransportAttributes(); assertSame(a, h.passThrough(a))
        // The one-argument form with 1 holds an AtomicLong, and two increments give 2.
        val n = TaggedHolder(1); n.increment(); n.increment(); (n.manifold as AtomicLong).get() eq 2L
    }
    @Test fun sendPayload() {
        val s = ClientStream("s/M"); val hd = Headers()
        make(s).sendPayload(hd, byteArrayOf(1, 2, 3))
        // Sending switches the stream to GET, locks its state, appends the encoded payload to the
        // path after "?", and keeps the given headers.
        assertTrue(s.useGet && s.state.locked); s.state.path eq "/s/M?AQID"; s.state.headers eq hd
    }
    @Test fun entriesRowsApplyRun() {
        // The form with 15 holds a map that prints as [a=1, b=2], so addEntry takes the value
        // first and the key second.
        val e = TaggedHolder(15); e.addEntry(1, "a"); e.addEntry(2, "b"); "$e" eq "[a=1, b=2]"
        // The form with 22 holds a SparseIntArray, which clearEntries empties.
        val s = TaggedHolder(22); val a = s.manifold as SparseIntArray; a.put(1, 2); s.clearEntries(); a.size() eq 0
        TaggedHolder.countRows(7, 3) eq 2; TaggedHolder.countRows(3, 0) eq 4
        // A Function holder applies it and returns a future holding the result: 3 gives 6.
        make(com.google.common.base.Function<Any, Any> { it as Int * 2 }).apply(3).get() eq 6
        val r = RenderThread(Looper.getMainLooper()); make(r).run()
        // run sets the label at once but posts the overlay build, which happens only when the main
        // looper idles.
        r.lastLabel eq "build overlays"; r.overlaysBuilt eq 0
        ShadowLooper.idleMainLooper(); r.overlaysBuilt eq 1
    }
}

@RunWith(RobolectricTestRunner::class)
class TaggedHolderSTest {
    @Test fun optionsEventCarriesModel() {
        val h = TaggedHolder(zzrb(), 0)
        val e = h.zza().data
        // By default the event reports the thin model, and its options are the holder's manifold.
        assertEquals(listOf(zzra.TYPE_THIN, h.manifold), listOf(e.model, e.options.options))
        val c = ModelSupport.thickModelClass
        ModelSupport.thickModelClass = "java.lang.String"
        // Pointing ModelSupport.thickModelClass at java.lang.String makes the event report
        // TYPE_THICK. The finally block restores the field because it is shared static state.
        try { assertEquals(zzra.TYPE_THICK, h.zza().data.model) } finally { ModelSupport.thickModelClass = c }
    }
}
