package app.core

import adbridge.AdManager
import adstyle.*
import android.graphics.*
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import billing.ProductSpec
import com.google.android.gms.ads.nativead.NativeAd
import managedchannel.ChannelImpl
import nativead.NativeAdHolder
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLooper
import player.*
import recycler.LayoutController
import render.RenderThread
import rpc.*
import transport.ClientStream
import java.lang.ref.WeakReference
import java.util.EnumMap
import java.util.concurrent.atomic.AtomicLong

@RunWith(RobolectricTestRunner::class)
class TaggedHolderMTest {
  val ctx = RuntimeEnvironment.getApplication()
  var map: EnumMap<Thread.State, String>? = null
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
    TaggedHolder(h).onNativeAdLoaded(ad)
    val v = h.templateView; val s = v.styles
    v.background eq style.mainBackground; v.nativeAd eq ad; s.primaryBackground eq null
    listOf(s.primaryTextColor, s.primaryTextSize, s.primaryTypeface) eq listOf(Color.BLUE, 14f, Typeface.DEFAULT_BOLD)
    ad.paidListener.onPaidEvent(5); listOf(mgr.loadedId, mgr.loadedInfo, mgr.paidId) eq listOf(7, "r", 7)
    TaggedHolder(WeakReference<Any>(null), 8).onNativeAdLoaded(NativeAd("x"))
  }
  @Test fun setProducts() {
    val h = TaggedHolder(0); val ok = p("subs")
    h.setProducts(ok); iae { h.setProducts(ArrayList<Any>()) }
    iae { h.setProducts(p("subs", "inapp")) }; h.manifold eq ok
  }
  @Test fun productRule() {
    TaggedHolder(0).setProducts(p("inapp", "play_pass_subs", "inapp"))
    iae { TaggedHolder(0).setProducts(p("inapp", "play_pass_subs", "subs")) }
  }
  @Test fun createInstance() {
    (TaggedHolder(javaClass.getDeclaredField("map").genericType, 5).createInstance() as EnumMap<Thread.State, Any>)[Thread.State.NEW] = 1
    assertThrows(serialization.SerializationException::class.java) { TaggedHolder(EnumMap::class.java, 5).createInstance() }
    fun ctor(c: Class<*>) = make(c.getDeclaredConstructor()).createInstance()
    assertTrue(ctor(StringBuilder::class.java) is StringBuilder)
    fun err(c: Class<*>) = assertThrows(RuntimeException::class.java) { ctor(c) }
    err(Boom::class.java).cause!!.message eq "boom"
    err(java.io.InputStream::class.java).message eq "Failed to invoke constructor 'java.io.InputStream#InputStream()' with no args"
  }
  @Test fun recyclerBounds() {
    val parent = FrameLayout(ctx).apply { setPadding(1, 2, 3, 4); layout(0, 0, 400, 800) }
    val c = View(ctx); parent.addView(c)
    c.layoutParams = V0.LayoutParams(9, 9).apply { decorInsets.set(4, 4, 4, 4); setMargins(8, 8, 8, 8) }
    c.layout(10, 100, 60, 300)
    val h = make(LayoutController(parent))
    assertSame(c, h.getChildAt(0)); h.childCount eq 2; h.remaining eq 796
    h.getDecoratedTop(c) eq 88; h.getDecoratedBottom(c) eq 312
  }
  @Test fun playerDelegation() {
    val p = Player(); val h = make(PlayerHost(p)); val l = object : events.EventListener {}
    h.addListener(l); h.removeListener(l); h.addHandler(object : EventHandler {})
    h.setItem(3, CallStatus(0)); h.replaceItem(4, CallStatus(0))
    p.calls eq listOf("add", "remove", "handler", "set 3", "replace 4")
    assertSame(p.item, h.getItem(1))
  }
  @Test fun channelListener() {
    val c = ChannelImpl(); val h = make(c)
    assertThrows(IllegalStateException::class.java) { h.onRemoved(CallStatus(14)) }
    c.shutdown.set(true); h.onRemoved(CallStatus(14)); h.shutdownChannel()
    c.log eq listOf("resolver", "subchannels", "terminate")
    h.setEnabled(true); c.inUseAggregator.users eq setOf(c.delayedTransport)
    h.setEnabled(false); c.inUseAggregator.users eq setOf<Any>()
    val a = TransportAttributes(); assertSame(a, h.passThrough(a))
    val n = TaggedHolder(1); n.increment(); n.increment(); (n.manifold as AtomicLong).get() eq 2L
  }
  @Test fun sendPayload() {
    val s = ClientStream("s/M"); val hd = Headers()
    make(s).sendPayload(hd, byteArrayOf(1, 2, 3))
    assertTrue(s.useGet && s.state.locked); s.state.path eq "/s/M?AQID"; s.state.headers eq hd
  }
  @Test fun entriesRowsApplyRun() {
    val e = TaggedHolder(15); e.addEntry(1, "a"); e.addEntry(2, "b"); "$e" eq "[a=1, b=2]"
    val s = TaggedHolder(22); val a = s.manifold as SparseIntArray; a.put(1, 2); s.clearEntries(); a.size() eq 0
    TaggedHolder.countRows(7, 3) eq 2; TaggedHolder.countRows(3, 0) eq 4
    make(function.Mapper { it as Int * 2 }).apply(3).get() eq 6
    val r = RenderThread(Looper.getMainLooper()); make(r).run()
    r.lastLabel eq "build overlays"; r.overlaysBuilt eq 0
    ShadowLooper.idleMainLooper(); r.overlaysBuilt eq 1
  }
}
