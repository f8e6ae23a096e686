/*
 * Exercises TaskRunner, a Runnable built from a payload and an integer kind whose run() performs
 * one action on that payload. Tests cover messaging intent completion and storage task failure,
 * the camera driver's state handling, emoji font metadata loading, small one-shot runners, and
 * Firestore stream and online-state timers on a WorkQueue. Firestore tests run work on the queue's
 * executor thread through onQueue and shut that executor down after each test.
 */
package app.dispatch

import activity.*
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.view.View
import androidx.camera.core.impl.OnlineStateTracker
import app.loader.EngineLoader
import camera.*
import camera.DriverState.*
import channels.StreamSink
import compat.AvailabilityForwarder
import emoji.FontMetadataLoader
import emoji.FontMetadataLoader.*
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.platform.PlatformViewsController
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit.MILLISECONDS
import metadata.EmojiMetadata
import org.junit.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.RobolectricTestRunner
import prefs.PreferencesQueue
import service.*
import wrappers.InitTask

/**
 * Payload comes first and kind second, the reverse of ActionRunner's order.
 */
private fun run(p: Any?, k: Int) = TaskRunner(p, k).run()

@RunWith(RobolectricTestRunner::class)
class TaskRunnerATest {
    private fun req() = IntentRequest(Intent("R").putExtra("sender", "s"))

    @Test
    fun run11FinishesIntentOnce() {
        val late = req()
        TaskRunner(late, 11).run(); MessagingService.handle(late)
        // Running kind 11 before handle completes the task with null, and the later handle does
        // not replace it.
        assertNull(late.taskSource.task.result)
        val done = req()
        MessagingService.handle(done); TaskRunner(done, 11).run()
        // When handle runs first, its non-null result is kept.
        assertNotNull(done.taskSource.task.result)
    }

    @Test
    fun run4FinishesOnThrow() {
        val task = com.google.firebase.storage.StorageTask { throw IllegalStateException() }
        assertThrows(IllegalStateException::class.java) { TaskRunner(task, 4).run() }
        // The exception still propagates, but the task is marked FAILURE first.
        assertEquals("FAILURE", task.state)
    }
}

@RunWith(RobolectricTestRunner::class)
class TaskRunnerCTest {
    private fun log() = org.robolectric.shadows.ShadowLog.getLogsForTag("CameraDriver").map { it.msg }

    @Test fun c1StateTable() {
        // Both config-and-close flags are set before kind 12 runs, so the OPENED case can show
        // they get cleared.
        fun after(s: DriverState, code: Int = 0) =
            CameraDriver().apply { state = s; errorCode = code; configAndCloseRunning = true; configAndCloseQueued = true; run(this, 12) }
        // CLOSING falls back to INITIALIZED, and RELEASING ends as RELEASED.
        assertEquals(INITIALIZED, after(CLOSING).state)
        assertEquals(RELEASED, after(RELEASING).state)
        val e = after(REOPENING, 4)
        // An error code of 4 schedules a reopen and logs ERROR_CAMERA_DEVICE instead of opening.
        assertTrue(e.stateCallback.reopen != null && "OpenCameraConfigAndClose in error: ERROR_CAMERA_DEVICE" in log())
        assertEquals(OPENED, after(REOPENING).state)
        val o = after(OPENED)
        assertFalse(o.configAndCloseRunning || o.configAndCloseQueued)
        assertEquals("OpenCameraConfigAndClose finished while in state: OPENED", log().last())
        val c = CameraDriver().apply { state = CLOSING; releasingSessions += 1 }
        // Closing while sessions are still releasing throws.
        assertThrows(IllegalStateException::class.java) { run(c, 12) }
    }

    @Test fun c2CloseDevice() = Device().let { run(it, 13); assertTrue(it.closed) }

    @Test fun c3Reopen() {
        val d = CameraDriver().apply { state = REOPENING; errorCode = 1 }
        val cb = d.stateCallback.apply { activeResume = true; scheduleReopen() }
        val t = cb.reopen.apply { cancelled = true }
        // A cancelled reopen leaves the state untouched.
        run(t, 14)
        assertEquals(REOPENING, d.state)
        t.cancelled = false
        run(t, 14)
        // With activeResume set, the reopen force-opens the camera.
        assertEquals(listOf(OPENED, "Force opening camera"), listOf(d.state, log().last()))
        d.state = REOPENING_QUIRK
        run(t, 14)
        assertEquals("Opening camera", log().last())
        // After the quirk path, running the same task again throws.
        assertThrows(IllegalStateException::class.java) { run(t, 14) }
    }

    @Test fun c4Batch() {
        val b = CallbackBatcher()
        var n = 0
        b.pending += listOf(Runnable { n++ }, Runnable { error("x") })
        // The second runnable throws, yet the batch is already emptied, so the next run does not
        // repeat the first and n stays 1.
        assertThrows(IllegalStateException::class.java) { run(b, 15) }
        assertTrue(b.pending.isEmpty())
        run(b, 15)
        assertEquals(1, n)
    }

    @Test fun c5SessionsClosed() {
        val s = listOf(CaptureSession(Device()), CaptureSession(null))
        // Kind 16 closes every session, including one without a device.
        run(LinkedHashSet(s), 16)
        assertTrue(s.all { it.closed })
    }

    @Test fun c6Priorities() {
        var n = 0
        run(AvailabilityForwarder(object : CameraManager.AvailabilityCallback() {
            override fun onCameraAccessPrioritiesChanged() { n++ }
        }), 17)
        assertEquals(1, n)
    }
}

@RunWith(RobolectricTestRunner::class)
class TaskRunnerETest {
    val ctx = RuntimeEnvironment.getApplication()
    /**
     * Writes the bytes to a temp file in the cache dir and returns its file Uri.
     */
    fun file(b: ByteArray) = Uri.fromFile(File.createTempFile("fnt", "", ctx.cacheDir).apply { writeBytes(b) })

    // font: 'meta' table, 'Emji' entry d
    fun font(vararg d: Byte) = file(ByteBuffer.allocate(56 + d.size).apply {
        // Fourteen 4-byte ints fill the 56-byte header, and d follows. The size and offset fields
        // derive from d.size, so any length fits.
        intArrayOf(0x10000, 0x10000, 0, 0x6D657461, 0, 28, 28 + d.size, 1, 0, 0, 1, 0x456D6A69, 28, d.size).forEach { putInt(it) }
    }.put(d).array())

    /**
     * The font provider counts its calls in n. Failures are recorded as messages, and clear calls
     * cleanUp before kind 18 runs.
     */
    fun load(code: Int, uri: Uri, clear: Boolean = false) = mutableListOf<Any?>().also { out ->
        val l = FontMetadataLoader(ctx, { n++; arrayOf(FontInfo(uri, code)) }, object : FontMetadataLoader.Callback {
            override fun onLoaded(m: EmojiMetadata) { out += m }
            override fun onFailed(e: Throwable) { out += e.message }
        })
        if (clear) l.cleanUp()
        run(l, 18)
    }

    var n = 0

    @Test fun pendingOnce() {
        val p = PendingRunner().apply { pending = Runnable { n++ } }
        run(p, 5); run(p, 5)
        // Kind 5 runs the pending runnable once and then nulls it.
        assertEquals(1, n); assertNull(p.pending)
    }

    @Test fun reportOnce() {
        val r = ReportNotifier { n++ }
        run(r, 6); run(r, 6)
        assertEquals(1, n)
    }

    @Test fun viewsHidden() {
        val c = PlatformViewsController(); val v = View(ctx)
        c.views[1] = v
        run(c, 8)
        // Kind 8 sets each registered view to GONE.
        assertEquals(View.GONE, v.visibility)
    }

    @Test fun fontsPrefetched() {
        val jni = FlutterJNI().apply { loadLibrary() }
        run(InitTask(EngineLoader(jni)), 9)
        // Kind 9 makes the engine prefetch its font manager.
        assertTrue(jni.fontManagerPrefetched)
    }

    @Test fun emojiLoaded() {
        val m = load(0, font(7, 8)).single() as EmojiMetadata
        // The metadata list holds exactly the bytes placed after the header.
        assertNotNull(m.typeface); assertEquals(listOf<Byte>(7, 8), List(2) { m.metadataList[it] })
    }

    @Test fun emojiFailures() {
        // A provider code of 1 is reported with the code in parentheses.
        assertEquals(listOf("fetchFonts result is not OK. (1)"), load(1, font()))
        assertEquals(listOf("Unable to open file."), load(0, Uri.parse("file:///none")))
        // A file of 12 zero bytes yields no metadata.
        assertEquals(listOf("Cannot read metadata."), load(0, file(ByteArray(12))))
        n = 0; load(0, font(), clear = true); assertEquals(0, n) // font provider never asked
    }

    @Test fun queueSaved() {
        val prefs = ctx.getSharedPreferences("q", 0)
        run(PreferencesQueue(prefs, "k", ",").apply { queue += "a"; queue += "b" }, 10)
        // Each item is followed by the separator, including the last one.
        assertEquals("a,b,", prefs.getString("k", null))
    }

    @Test fun sinkNull() {
        val got = mutableListOf<Any?>(1)
        run(StreamSink { got[0] = it }, 99)
        // Kind 99 pushes null into the sink.
        assertNull(got[0])
    }
}

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class TaskRunnerFTest {
    val q = util.WorkQueue()
    @After fun end() { q.executor.shutdownNow() }
    /**
     * Submits f to the queue's executor and blocks until it returns, so f runs on the queue
     * thread.
     */
    fun <T> onQueue(f: () -> T): T = q.executor.submit(Callable { f() }).get()

    @Test fun streamOpenQueuesOneHealthCheck() {
        var opens = 0
        val s = RemoteStream(q, "health", object : RemoteStream.Listener { override fun onOpen() { opens++ } })
        repeat(2) { TaskRunner(StreamCallback(s), 0).run() }
        // Two opens notify the listener twice but leave only one health check queued.
        assertTrue(s.state == StreamState.Open && opens == 2 && q.executor.queue.size == 1)
        assertTrue(s.healthCheck!!.scheduledFuture!!.getDelay(MILLISECONDS) in 9_000..RemoteStream.CHECK_DELAY_MS)
        // The health check runs on the queue thread, the thread the delayed-task test requires.
        onQueue { TaskRunner(s.healthCheck, 3).run() }
        assertEquals(StreamState.Healthy, s.state)
    }

    @Test fun onlineStateTimerFires() {
        val t = OnlineStateTracker()
        t.onlineStateTimer = q.enqueueAfterDelay(null, 60_000, Runnable {})
        TaskRunner(t, 1).run()
        // Firing the timer clears it and moves the tracker to OFFLINE.
        assertTrue(t.onlineStateTimer == null && t.state == core.ConnectionState.OFFLINE)
        assertTrue(org.robolectric.shadows.ShadowLog.getLogs().last().msg.endsWith("within 10 seconds\n"))
        // A second run with no timer fails an assertion.
        assertThrows(AssertionError::class.java) { TaskRunner(t, 1).run() }
    }

    @Test fun internalErrorRethrown() {
        for ((e, type) in listOf(OutOfMemoryError() to OutOfMemoryError::class.java, Exception() to RuntimeException::class.java))
            // Kind 2 rethrows wrapped: an Error as an OutOfMemoryError and an Exception as a
            // RuntimeException, with the original as cause.
            assertSame(e, assertThrows(type) { TaskRunner(e, 2).run() }.cause)
    }

    @Test fun delayedTaskRunsOnceOnItsQueue() {
        val runs = ArrayList<Thread>()
        val (task, cancelled) = List(2) { q.enqueueAfterDelay(null, 10, Runnable { runs += Thread.currentThread() }) }
        cancelled.cancel()
        // Waiting 50 ms on the queue lets the 10 ms task fire, while the cancelled one never does.
        q.executor.schedule(Callable {}, 50, MILLISECONDS).get()
        assertEquals(listOf(onQueue { Thread.currentThread() }), runs)
        // Running both again through kind 3 adds no run, because a task runs at most once.
        onQueue { TaskRunner(task, 3).run(); TaskRunner(cancelled, 3).run() }
        assertEquals(1, runs.size)
        // Off the queue thread, kind 3 fails an assertion.
        assertThrows(AssertionError::class.java) { TaskRunner(task, 3).run() }
    }
}
