package app.dispatch

import androidx.camera.core.impl.d0_2
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.*
import org.junit.Assert.*
import org.robolectric.*

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class TaskRunnerFTest {
  val q = util.WorkQueue()
  fun <T> onQueue(f: () -> T): T = q.executor.submit(Callable { f() }).get()

  @Test fun streamOpenQueuesOneHealthCheck() {
    var opens = 0
    val s = RemoteStream(q, "health", object : RemoteStream.Listener { override fun onOpen() { opens++ } })
    repeat(2) { TaskRunner(StreamCallback(s), 0).run() }
    assertTrue(s.state == StreamState.Open && opens == 2 && q.executor.queue.size == 1)
    assertTrue(s.healthCheck!!.scheduledFuture!!.getDelay(MILLISECONDS) in 9_000..RemoteStream.CHECK_DELAY_MS)
    onQueue { TaskRunner(s.healthCheck, 3).run() }
    assertEquals(StreamState.Healthy, s.state)
  }

  @Test fun onlineStateTimerFires() {
    val t = d0_2()
    t.d = q.enqueueAfterDelay(null, 60_000, Runnable {})
    TaskRunner(t, 1).run()
    assertTrue(t.d == null && t.c == core.ConnectionState.OFFLINE)
    assertTrue(org.robolectric.shadows.ShadowLog.getLogs().last().msg.endsWith("within 10 seconds\n"))
    assertThrows(AssertionError::class.java) { TaskRunner(t, 1).run() }
  }

  @Test fun internalErrorRethrown() {
    for ((e, type) in listOf(OutOfMemoryError() to OutOfMemoryError::class.java, Exception() to RuntimeException::class.java))
      assertSame(e, assertThrows(type) { TaskRunner(e, 2).run() }.cause)
  }

  @Test fun delayedTaskRunsOnceOnItsQueue() {
    val runs = ArrayList<Thread>()
    val (task, cancelled) = List(2) { q.enqueueAfterDelay(null, 10, Runnable { runs += Thread.currentThread() }) }
    cancelled.cancel()
    q.executor.schedule(Callable {}, 50, MILLISECONDS).get()
    assertEquals(listOf(onQueue { Thread.currentThread() }), runs)
    onQueue { TaskRunner(task, 3).run(); TaskRunner(cancelled, 3).run() }
    assertEquals(1, runs.size)
    assertThrows(AssertionError::class.java) { TaskRunner(task, 3).run() }
  }
}
