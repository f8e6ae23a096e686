package app.core.support

import V0.*
import android.content.Intent
import android.os.*
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.android.billingclient.api.ProxyBillingActivityV2
import g.ActivityResult
import h3.*
import h3.ConsentSource.*
import h3.ConsentType.*
import O5.ChecksumInputBuffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog
import java.util.EnumSet
import java.util.zip.CRC32

@RunWith(RobolectricTestRunner::class)
class DelegatingWrapperMTest {
  var set: EnumSet<Thread.State>? = null
  infix fun Any?.eq(e: Any?) = assertEquals(e, this)
  fun crc(vararg b: Byte) = CRC32().apply { update(b) }.value
  fun w(o: Any) = DelegatingWrapper(o, 0)
  @Test fun billingResult() {
    val act = Robolectric.buildActivity(ProxyBillingActivityV2::class.java).create().get()
    val got = ArrayList<Any>()
    act.r0 = object : ResultReceiver(null) { override fun onReceiveResult(c: Int, b: Bundle?) { got += c } }
    w(act).onResult(ActivityResult(-1, Intent().putExtra("RESPONSE_CODE", 0)))
    w(act).onResult(ActivityResult(-1, Intent()))
    got eq listOf(0, 6); ShadowLog.getLogsForTag("ProxyBillingActivityV2").size eq 1; assertTrue(act.isFinishing)
  }
  @Test fun createEnumSet() {
    (w(javaClass.getDeclaredField("set").genericType).createEnumSet() as EnumSet<Thread.State>).add(Thread.State.NEW)
    assertThrows(A4.JsonIOException::class.java) { w(EnumSet::class.java).createEnumSet() }
  }
  @Test fun consent() {
    val w = DelegatingWrapper(27)
    w.setConsentFromCode(ANALYTICS_STORAGE, 30); w.setConsent(AD_PERSONALIZATION, TCF)
    "$w" eq "10407"
  }
  @Test fun consentCodeTable() {
    val w = DelegatingWrapper(27)
    val t = mapOf(0 to API, -20 to API, 30 to INITIALIZATION, -30 to TCF, -10 to MANIFEST, 10 to UNSET, 20 to UNSET, 7 to UNSET)
    for ((c, s) in t) { w.setConsentFromCode(AD_STORAGE, c); (w.delegate as Map<*, *>)[AD_STORAGE] eq s }
    ConsentSource.values().joinToString("") { "" + ConsentSource.toCode(it) } eq "03457"
  }
  @Test fun checksumReads() {
    val b = ChecksumInputBuffer(byteArrayOf(1, 2), byteArrayOf(3, 4, 5, 6))
    val w = w(b)
    w.available() eq 6; w.readUnsignedByte() eq 1; DelegatingWrapper.skipWithChecksum(w, 3)
    w.readUnsignedByte() eq 5; w.available() eq 1; b.bytesRead eq 5
  }
  @Test fun littleEndianAndCrc() {
    val b = ChecksumInputBuffer(byteArrayOf(-1), byteArrayOf(-128, 9))
    w(b).readUnsignedShort() eq 0x80FF; DelegatingWrapper.skipWithChecksum(w(b), 1)
    b.crc.value eq crc(-1, -128, 9)
  }
  @Test fun shouldLogDebug() {
    val rt = AnalyticsRuntime().apply { logger = Logger("FA") }
    val w = w(rt); val off = w.shouldLogDebug()
    ShadowLog.setLoggable("FA", Log.DEBUG); val on = w.shouldLogDebug()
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
    w.getDecoratedLeft(c) eq -2; w.getDecoratedRight(c) eq 72
  }
  @Test fun futureResultAndFlush() {
    val chain = F.FutureChain(); val c = R.Completer()
    w(chain).setFutureResult(c) eq "FutureChain[$chain]"
    assertThrows(IllegalStateException::class.java) { w(chain).setFutureResult(R.Completer()) }
    chain.completer eq c
    val host = D0.FragmentHost(); var ran = 0
    host.pendingQueue.pendingActions.add { ran++ }
    w(host).flushQueue(); ran eq 1
  }
}
