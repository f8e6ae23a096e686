package app.dispatch

import com.google.android.gms.tasks.TaskCompletionSource
import io.flutter.plugins.firebase.auth.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import util.*

@RunWith(RobolectricTestRunner::class)
class ActionRunnerATest {
    @Test
    fun run19Cleans() {
        var removed = false
        val plugin = d_2().apply { listeners["l"] = Runnable { removed = true } }
        d_2.Z["c"] = 1
        val tcs = TaskCompletionSource<Any?>()
        ActionRunner(19, plugin, tcs).run()
        assertTrue(removed && plugin.listeners.isEmpty() && d_2.Z.isEmpty() && tcs.task.isSuccessful)
    }

    @Test
    fun run20SetsLogLevel() {
        val got = ArrayList<Any?>()
        val reply = object : v_2 { override fun a(r: Any?) { got.add(LogUtil.level) }; override fun b(e: Throwable) {} }
        ActionRunner(20, true, reply).run(); ActionRunner(20, false, reply).run()
        assertEquals(listOf(LogLevel.DEBUG, LogLevel.WARN), got)
    }

    @Test
    fun run11Removes() {
        val reg = registry.ListenerRegistry(com.google.firebase.storage.s_2 {})
        reg.add("l", 1); reg.add("m", 1)
        ActionRunner(11, reg, "l").run()
        assertEquals(listOf(listOf("m"), setOf("m"), false), listOf(reg.listenerQueue.toList(), reg.handlerMap.keys, "l" in lifecycle.LifecycleTracker.shared.tracked))
    }
}
