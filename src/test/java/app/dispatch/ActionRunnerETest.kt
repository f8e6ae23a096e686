package app.dispatch

import activity.*
import android.content.*
import android.net.ConnectivityManager
import channels.StreamSink
import com.google.android.gms.tasks.TaskCompletionSource
import intents.IntentHandler
import java.io.IOException
import java.util.concurrent.Callable
import layoutinfo.LayoutInfo
import netinfo.NetworkInfoStream
import network.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import service.*
import util.*
import windowlayout.LayoutChangeCallback

@RunWith(RobolectricTestRunner::class)
class ActionRunnerETest {
    val ctx = RuntimeEnvironment.getApplication()
    val got = mutableListOf<Any?>()
    fun run(t: Int, p: Any?, k: Any?) = ActionRunner(t, p, k).run()

    @Test fun networkMap() {
        val s = NetworkInfoStream(); val m = mapOf(1 to 2)
        run(13, s, m)
        s.sink = StreamSink { got += it }
        run(13, s, m)
        assertEquals(listOf(m), got)
    }

    @Test fun unregistered() {
        val w = NetworkWatcher(ctx); val cb = ConnectivityCallback {}; val r = ConnectivityReceiver {}
        w.connectivityManager.registerDefaultNetworkCallback(cb)
        ctx.registerReceiver(r, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        run(2, w, cb); run(3, w, r)
        assertTrue(shadowOf(w.connectivityManager).networkCallbacks.isEmpty())
        assertTrue(shadowOf(ctx).registeredReceivers.none { it.broadcastReceiver === r })
    }

    @Test fun taskResults() {
        val ok = TaskCompletionSource<Any?>(); val bad = TaskCompletionSource<Any?>()
        run(5, ok, Callable { 7 }); run(24, ResultSource { throw IOException() }, bad)
        assertEquals(7, ok.task.result); assertTrue(bad.task.exception is IOException)
    }

    @Test fun permits() {
        val b = BlockingTask(); val p = PermitExecutor(0); val t = TimedExecutor()
        run(6, b, Runnable {}); run(8, p, Runnable {}); run(7, t, Runnable { got += t.lastRunTime })
        assertEquals(2, b.semaphore.availablePermits() + p.semaphore.availablePermits())
        assertTrue(got[0] as Long > 0)
    }

    @Test fun backObserver() {
        val a = HostActivity(); val d = BackDispatcher()
        run(12, a, d)
        a.lifecycleRegistry.create()
        assertSame(a.backInvoker, d.invoker)
    }

    @Test fun forwarded() {
        val info = LayoutInfo(listOf()); val i = Intent()
        run(22, LayoutChangeCallback { got += it }, info); run(23, IntentHandler { got += it }, i)
        assertEquals(listOf(info, i), got)
    }
}
