/*
 * Exercises ActionRunner, a Runnable built from an integer kind, a payload and a second argument.
 * The tests show each kind doing a different single action. The file-level run helper builds and
 * runs one runner, then hands back that second argument, so a test can inspect the
 * TaskCompletionSource or value it passed in. Test classes cover Flutter auth cleanup and log
 * level, camera callbacks, network watchers and executors, Firestore streams and persistence, and
 * the mobile scanner's replies. Assertions read side effects on the payload, the token, log
 * output, or fakes that record into lists.
 */
package app.dispatch

import activity.*
import android.content.*
import android.graphics.SurfaceTexture
import android.net.ConnectivityManager
import android.view.Surface
import androidx.camera.core.impl.*
import app.dispatch.NetworkStatus.*
import camera.*
import channels.*
import channels.StreamSink
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.*
import core.ConnectionState
import core.ConnectionState.*
import headers.*
import intents.IntentHandler
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.PigeonResult
import io.flutter.plugins.firebase.firestore.*
import io.flutter.plugins.firebase.firestore.InstanceEntry
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Callable
import layoutinfo.LayoutInfo
import model.EventData
import netinfo.NetworkInfoStream
import network.*
import org.junit.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.TotalCaptureResultBuilder
import results.CameraStartInfo
import scanner.*
import service.*
import util.*
import windowlayout.LayoutChangeCallback

/**
 * The token defaults to a fresh TaskCompletionSource and is returned through also, so callers can
 * read its task.
 */
private fun run(type: Int, payload: Any?, token: Any? = TaskCompletionSource<Any?>()) = token.also { ActionRunner(type, payload, it).run() }

@RunWith(RobolectricTestRunner::class)
class ActionRunnerATest {
    @Test
    fun run19Cleans() {
        var removed = false
        val plugin = FlutterFirebaseAuthPlugin().apply { listeners["l"] = Runnable { removed = true } }
        FlutterFirebaseAuthPlugin.Z["c"] = 1
        val tcs = TaskCompletionSource<Any?>()
        // Kind 19 must run and drop the listener, empty both maps, and succeed the task.
        ActionRunner(19, plugin, tcs).run()
        assertTrue(removed && plugin.listeners.isEmpty() && FlutterFirebaseAuthPlugin.Z.isEmpty() && tcs.task.isSuccessful)
    }

    @Test
    fun run20SetsLogLevel() {
        val got = ArrayList<Any?>()
        // The reply records LogUtil.level when called, so each entry is the level right after that
        // run.
        val reply = object : PigeonResult { override fun a(r: Any?) { got.add(LogUtil.level) }; override fun b(e: Throwable) {} }
        ActionRunner(20, true, reply).run(); ActionRunner(20, false, reply).run()
        // true selects DEBUG and false selects WARN.
        assertEquals(listOf(LogLevel.DEBUG, LogLevel.WARN), got)
    }

    @Test
    fun run11Removes() {
        val reg = registry.ListenerRegistry(com.google.firebase.storage.StorageTask {})
        reg.add("l", 1); reg.add("m", 1)
        // Kind 11 removes "l" from the queue, the handler map and the shared lifecycle tracker,
        // while "m" survives.
        ActionRunner(11, reg, "l").run()
        assertEquals(listOf(listOf("m"), setOf("m"), false), listOf(reg.listenerQueue.toList(), reg.handlerMap.keys, "l" in lifecycle.LifecycleTracker.shared.tracked))
    }
}

@RunWith(RobolectricTestRunner::class)
class ActionRunnerCTest {
    @Test fun c8Results() {
        val d = CaptureResultDispatcher()
        val r = TotalCaptureResultBuilder.newBuilder().build()
        val seen = ArrayList<Any?>()
        val done = ResultListener { seen += it; true }
        val keep = ResultListener { seen += it; false }
        d.listeners += listOf(done, keep)
        // Kind 26 hands the result to every listener. A listener returning true is removed, and
        // one returning false stays.
        ActionRunner(26, d, r).run()
        assertEquals(listOf(r, r), seen)
        assertEquals(setOf(keep), d.listeners)
    }

    @Test fun c9Inactive() {
        val d = CameraDriver()
        val a = UseCaseAttachInfo().apply { attached = true; active = true }
        val b = UseCaseAttachInfo().apply { active = true }
        d.attachState.attachInfos += mapOf("a" to a, "b" to b)
        ActionRunner(27, d, "a").run()
        ActionRunner(27, d, "b").run()
        // The attached "a" is only marked inactive, while the unattached "b" is dropped. Each run
        // counts one session update, giving 2.
        assertFalse(a.active)
        assertEquals(listOf("a"), d.attachState.attachInfos.keys.toList())
        assertEquals(2, d.sessionUpdates)
    }

    @Test fun c10SessionError() {
        var got: Any? = null
        val c = SessionConfig()
        ActionRunner(28, SessionErrorListener { cfg, e -> got = cfg to e }, c).run()
        // Kind 28 reports SESSION_ERROR_SURFACE_NEEDS_RESET together with the config.
        assertEquals(c to SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET, got)
    }

    @Test fun c11Release() {
        var n = 0
        val t = object : SurfaceTexture(0) { override fun release() { n++ } }
        val s = Surface(t)
        // Kind 99 invalidates the Surface and releases the texture exactly once.
        ActionRunner(99, s, t).run()
        assertFalse(s.isValid)
        assertEquals(1, n)
    }
}

@RunWith(RobolectricTestRunner::class)
class ActionRunnerETest {
    val ctx = RuntimeEnvironment.getApplication()
    val got = mutableListOf<Any?>()

    @Test fun networkMap() {
        val s = NetworkInfoStream(); val m = mapOf(1 to 2)
        // No sink is set yet, so this map is dropped. Only the second run reaches the sink.
        run(13, s, m)
        s.sink = StreamSink { got += it }
        run(13, s, m)
        assertEquals(listOf(m), got)
    }

    @Test fun unregistered() {
        val w = NetworkWatcher(ctx); val cb = ConnectivityCallback(); val r = ConnectivityReceiver()
        w.connectivityManager.registerDefaultNetworkCallback(cb)
        ctx.registerReceiver(r, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Kind 2 unregisters the network callback, and kind 3 unregisters the broadcast receiver.
        run(2, w, cb); run(3, w, r)
        assertTrue(shadowOf(w.connectivityManager).networkCallbacks.isEmpty())
        assertTrue(shadowOf(ctx).registeredReceivers.none { it.broadcastReceiver === r })
    }

    @Test fun taskResults() {
        val ok = TaskCompletionSource<Any?>(); val bad = TaskCompletionSource<Any?>()
        // The argument roles differ. Kind 5 takes the task source as payload and the Callable as
        // token, while kind 24 takes them the other way round. The thrown IOException becomes the
        // task's exception.
        run(5, ok, Callable { 7 }); run(24, ResultSource { throw IOException() }, bad)
        assertEquals(7, ok.task.result); assertTrue(bad.task.exception is IOException)
    }

    @Test fun permits() {
        val b = BlockingTask(); val p = PermitExecutor(0); val t = TimedExecutor()
        run(6, b, Runnable {}); run(8, p, Runnable {}); run(7, t, Runnable { got += t.lastRunTime })
        // Kinds 6 and 8 each leave one permit free afterwards, giving 2 in total.
        assertEquals(2, b.semaphore.availablePermits() + p.semaphore.availablePermits())
        // lastRunTime is already set inside the runnable, so kind 7 records it before running the
        // work.
        assertTrue(got[0] as Long > 0)
    }

    @Test fun backObserver() {
        val a = HostActivity(); val d = BackDispatcher()
        run(12, a, d)
        // The back invoker is attached to the dispatcher only once the lifecycle reaches created.
        a.lifecycleRegistry.create()
        assertSame(a.backInvoker, d.invoker)
    }

    @Test fun forwarded() {
        val info = LayoutInfo(); val i = Intent()
        // Kinds 22 and 23 forward their second argument unchanged to the callback.
        run(22, LayoutChangeCallback { got += it }, info); run(23, IntentHandler { got += it }, i)
        assertEquals(listOf(info, i), got)
    }
}

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class ActionRunnerFTest {
    val closes = ArrayList<CallStatus>()
    val q = WorkQueue()
    /**
     * The store runs on queue q, and the listener records each close status in order.
     */
    val store = NetworkStore(Datastore(Any(), q, "p"), object : RemoteStream.Listener { override fun onClose(status: CallStatus) { closes += status } })
    val s = store.watchStream
    fun log() = ShadowLog.getLogs().last().msg
    /**
     * Stops the queue's executor so its thread does not outlive the test.
     */
    @After fun end() { q.executor.shutdownNow() }
    fun done(type: Int, payload: Any?) = (run(type, payload) as TaskCompletionSource<*>).task

    @Test fun headersLoggedAtDebug() {
        val h = HeaderSet().apply { put("Date", "today"); put("X-Other", "x") }
        LogUtil.level = LogLevel.DEBUG
        run(0, StreamCallback(s), h)
        // Only the Date header is logged. X-Other is left out of the message.
        assertTrue(log().endsWith("Stream received headers: {Date=today}"))
        LogUtil.level = LogLevel.WARN
        run(0, StreamCallback(s), h)
        // At WARN the second run adds no Firestore log line.
        assertEquals(1, ShadowLog.getLogsForTag("Firestore").size)
    }

    @Test fun serverCloseEndsInError() {
        s.state = StreamState.Open
        val status = run(1, StreamCallback(s), CallStatus("UNAVAILABLE", "down"))
        // Kind 1 moves an open stream to Error, tells the listener, and hands back the same status
        // as token.
        assertTrue(s.state == StreamState.Error && closes == listOf(status))
        assertTrue(log().endsWith("Stream closed with status: UNAVAILABLE: down."))
        // A further close with OK status fails an assertion.
        assertThrows(AssertionError::class.java) { run(1, StreamCallback(s), CallStatus.OK) }
    }

    /**
     * Sets the online state and enabled flag, opens the watch stream, then runs kind 4. The result
     * reports whether the watch stream was put back to Starting.
     */
    fun restarts(state: ConnectionState, status: NetworkStatus, enabled: Boolean = true): Boolean {
        store.onlineStateTracker.state = state
        store.networkEnabled = enabled
        s.state = StreamState.Open
        run(4, store, status)
        return s.state == StreamState.Starting
    }

    @Test fun reachabilityChangeRestartsStreams() {
        store.writeStream.state = StreamState.Error
        assertTrue(restarts(ONLINE, UNREACHABLE))
        val t = store.onlineStateTracker
        // The restart closes with an OK status and also restarts the write stream from Error.
        assertTrue(closes == listOf(CallStatus.OK) && store.writeStream.state == StreamState.Starting)
        // The network stays enabled, and the tracker resets to UNKNOWN with a timer pending.
        assertTrue(store.networkEnabled && t.onlineStateTimer != null && t.state == UNKNOWN)
    }

    @Test fun reachabilitySkipRules() {
        // A matching state (online and reachable) restarts nothing.
        assertFalse(restarts(ONLINE, REACHABLE))
        // Going offline to unreachable does not restart either.
        assertFalse(restarts(OFFLINE, UNREACHABLE))
        // With the network disabled, even a reachable offline store stays put.
        assertFalse(restarts(OFFLINE, REACHABLE, false))
    }

    @Test fun clearPersistenceRemovesOwnStore() {
        val ctx = RuntimeEnvironment.getApplication()
        // Creates an empty database file named firestore.<key>.d, with an optional suffix such as
        // -wal.
        fun file(key: String, suffix: String = "") = File(ctx.getDatabasePath("firestore.$key.d").path + suffix).apply { parentFile!!.mkdirs(); writeText("") }
        val mine = listOf(file("a"), file("a", "-wal"))
        val other = file("b")
        // Kind 9 deletes every file for key "a", including the -wal file, and leaves key "b"
        // alone.
        assertTrue(done(9, FirebaseFirestore(ctx, "d", "a")).isSuccessful && mine.none { it.exists() } && other.exists())
        file("c", "/child")
        // Here the store path is a non-empty directory, and clearing fails with
        // FirebaseFirestoreException.
        assertTrue(done(9, FirebaseFirestore(ctx, "d", "c")).exception is FirebaseFirestoreException)
    }

    @Test fun snapshotEmittedOnSink() {
        val got = ArrayList<Any?>()
        // Kind 10 sends the snapshot to the sink, and the returned token is that same snapshot.
        assertEquals(listOf(run(10, SnapshotListener(SnapshotStreamHandler { got += it }), QuerySnapshot(listOf(), false))), got)
    }

    @Test fun terminateDropsEveryInstance() {
        val all = listOf("a", "b").map { FirebaseFirestore(null, "d", it) }
        FlutterFirebaseFirestorePlugin.firestoreInstanceCache.clear()
        all.forEach { FlutterFirebaseFirestorePlugin.firestoreInstanceCache[it] = InstanceEntry(it, "d") }
        val plugin = FlutterFirebaseFirestorePlugin().apply { eventChannels["e"] = 1 }
        // Kind 21 terminates each cached instance, empties the cache and the event channels, and
        // succeeds.
        assertTrue(done(21, plugin).isSuccessful && all.all { it.terminated } && FlutterFirebaseFirestorePlugin.firestoreInstanceCache.isEmpty() && plugin.eventChannels.isEmpty())
    }
}

@RunWith(RobolectricTestRunner::class)
class ActionRunnerSTest {
    val got = mutableListOf<Any?>()
    val r = object : ReplyHandler {
        override fun success(x: Any?) { got += x }
        // Errors are recorded as [code, message, details].
        override fun error(d: Any?, c: String?, m: String?) { got.add(listOf(c, m, d)) }
        override fun notImplemented() {}
    }

    @Test fun eventEmitted() {
        val h = EventStreamHandler()
        h.sink = StreamSink { got += it }
        ActionRunner(14, h, EventData("barcode", listOf("a"))).run()
        // Kind 14 serializes the EventData to JSON bytes inside a ByteBuffer.
        assertEquals("""{"name":"barcode","data":["a"]}""", String((got[0] as ByteBuffer).array()))
    }

    @Test fun pendingAnsweredOnce() {
        val h = ScannerHandler()
        h.pendingResult = r
        ActionRunner(15, h, "bad").run()
        ActionRunner(18, h, listOf(1)).run()
        h.pendingResult = r
        ActionRunner(18, h, listOf(1)).run()
        // Kind 15 answers the pending result with an error and clears it. Kind 18 then does
        // nothing until a new pending result is set, and that one is answered with the barcode
        // map.
        assertEquals(listOf(listOf("MOBILE_SCANNER_BARCODE_ERROR", "bad", null), mapOf("name" to "barcode", "data" to listOf(1))), got)
        assertNull(h.pendingResult)
    }

    @Test fun startReplyMap() {
        ActionRunner(16, r, CameraStartInfo().apply {
            width = 640.0; height = 480.0; textureId = 7; naturalOrientation = 1; handlesCropAndRotation = true
            sensorOrientation = 2; torchState = 3; cameraCount = 4; cameraDirection = 5
        }).run()
        // textureId is widened to Long, width and height nest under "size", and the other fields
        // are renamed.
        assertEquals(mapOf("textureId" to 7L, "size" to mapOf("width" to 640.0, "height" to 480.0), "naturalDeviceOrientation" to 1,
            "handlesCropAndRotation" to true, "sensorOrientation" to 2, "currentTorchState" to 3, "numberOfCameras" to 4, "cameraDirection" to 5), got[0])
    }

    @Test fun exceptionMapping() {
        for (e in listOf(AlreadyStartedException(), CameraErrorException(), NoCameraException(), Exception())) ActionRunner(17, e, r).run()
        // Each code loses its 15-character "MOBILE_SCANNER_" prefix and 6-character "_ERROR"
        // suffix. A plain Exception maps to GENERIC.
        assertEquals("ALREADY_STARTED CAMERA NO_CAMERA GENERIC", got.joinToString(" ") { "${(it as List<*>)[0]}".drop(15).dropLast(6) })
        assertEquals(listOf("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null), got[2])
    }
}
