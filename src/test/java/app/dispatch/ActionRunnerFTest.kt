package app.dispatch

import app.dispatch.NetworkStatus.*
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.*
import core.ConnectionState
import core.ConnectionState.*
import headers.*
import io.flutter.plugins.firebase.firestore.*
import io.flutter.plugins.firebase.firestore.c_2
import java.io.File
import org.junit.*
import org.junit.Assert.*
import org.robolectric.*
import org.robolectric.shadows.ShadowLog
import util.*

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class ActionRunnerFTest {
  val closes = ArrayList<CallStatus>()
  val store = NetworkStore(Datastore(Any(), WorkQueue(), "p"), object : RemoteStream.Listener { override fun onClose(status: CallStatus) { closes += status } })
  val s = store.watchStream
  fun log() = ShadowLog.getLogs().last().msg
  fun run(type: Int, payload: Any?, token: Any? = TaskCompletionSource<Any?>()) = token.also { ActionRunner(type, payload, it).run() }
  fun done(type: Int, payload: Any?) = (run(type, payload) as TaskCompletionSource<*>).task

  @Test fun headersLoggedAtDebug() {
    val h = HeaderSet().apply { put("Date", "today"); put("X-Other", "x") }
    LogUtil.level = LogLevel.DEBUG
    run(0, StreamCallback(s), h)
    assertTrue(log().endsWith("Stream received headers: {Date=today}"))
    LogUtil.level = LogLevel.WARN
    run(0, StreamCallback(s), h)
    assertEquals(1, ShadowLog.getLogsForTag("Firestore").size)
  }

  @Test fun serverCloseEndsInError() {
    s.state = StreamState.Open
    val status = run(1, StreamCallback(s), CallStatus("UNAVAILABLE", "down"))
    assertTrue(s.state == StreamState.Error && closes == listOf(status))
    assertTrue(log().endsWith("Stream closed with status: UNAVAILABLE: down."))
    assertThrows(AssertionError::class.java) { run(1, StreamCallback(s), CallStatus.OK) }
  }

  fun restarts(state: ConnectionState, status: NetworkStatus, enabled: Boolean = true): Boolean {
    store.onlineStateTracker.c = state
    store.networkEnabled = enabled
    s.state = StreamState.Open
    run(4, store, status)
    return s.state == StreamState.Starting
  }

  @Test fun reachabilityChangeRestartsStreams() {
    store.writeStream.state = StreamState.Error
    assertTrue(restarts(ONLINE, UNREACHABLE))
    val t = store.onlineStateTracker
    assertTrue(closes == listOf(CallStatus.OK) && store.writeStream.state == StreamState.Starting)
    assertTrue(store.networkEnabled && t.d != null && t.c == UNKNOWN)
  }

  @Test fun reachabilitySkipRules() {
    assertFalse(restarts(ONLINE, REACHABLE))
    assertFalse(restarts(OFFLINE, UNREACHABLE))
    assertFalse(restarts(OFFLINE, REACHABLE, false))
    assertTrue(restarts(OFFLINE, REACHABLE))
  }

  @Test fun clearPersistenceRemovesOwnStore() {
    val ctx = RuntimeEnvironment.getApplication()
    fun file(key: String, suffix: String = "") = File(ctx.getDatabasePath("firestore.$key.d").path + suffix).apply { parentFile!!.mkdirs(); writeText("") }
    val mine = listOf(file("a"), file("a", "-wal"))
    val other = file("b")
    assertTrue(done(9, FirebaseFirestore(ctx, "d", "a")).isSuccessful && mine.none { it.exists() } && other.exists())
    file("c", "/child")
    assertTrue(done(9, FirebaseFirestore(ctx, "d", "c")).exception is J_2)
  }

  @Test fun snapshotEmittedOnSink() {
    val got = ArrayList<Any?>()
    assertEquals(listOf(run(10, S_2(SnapshotStreamHandler { got += it }), i0_2(listOf(), false))), got)
  }

  @Test fun terminateDropsEveryInstance() {
    val all = listOf("a", "b").map { FirebaseFirestore(null, "d", it) }
    i_2.Y.clear()
    all.forEach { i_2.Y[it] = c_2(it, "d") }
    val plugin = i_2().apply { a["e"] = 1 }
    assertTrue(done(21, plugin).isSuccessful && all.all { it.terminated } && i_2.Y.isEmpty() && plugin.a.isEmpty())
  }
}
