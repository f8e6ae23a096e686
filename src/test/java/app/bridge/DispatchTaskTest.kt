/*
 * Exercises DispatchTask, whose last constructor argument selects what the task does with the
 * other arguments. Each test builds the target, calls run() on the test thread, and then checks
 * what reached a completion source, callback, completer, sink or store. The kinds covered are: 15
 * initialises a Firebase app, 4 and 5 apply request options, 12 and 13 forward capture results, 11
 * waits on engine loading, 6, 9 and 10 run Firestore queries, 7 schedules a transport event, and 0
 * to 3 forward web-view client events. A two-argument form sends a barcode error.
 */
package app.bridge

import android.hardware.camera2.*
import android.net.http.*
import android.os.Message
import android.webkit.*
import app.camera.CaptureCallbackHolder
import app.common.RequestConfig
import app.control.ConfigUpdater
import app.dispatch.*
import app.embedding.InitCallback
import app.firebase.core.*
import app.firestore.core.*
import app.future.FutureCompleter
import app.loader.EngineLoader
import app.messaging.EventEmitter
import app.plugin.BarcodeHandler
import app.support.ConfigApplier
import app.transport.*
import app.transport.backend.EventDecorator
import app.transport.scheduling.EventScheduler
import app.transport.scheduling.ScheduleCallback
import camera.CaptureSession
import camera.Device
import com.google.android.gms.tasks.*
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.*
import com.google.firebase.firestore.SumAggregateField
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugins.firebase.firestore.*
import io.flutter.plugins.firebase.firestore.InstanceEntry as Entry
import java.util.concurrent.CompletableFuture
import org.junit.*
import org.junit.Assert.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.*
import org.robolectric.shadows.TotalCaptureResultBuilder
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DispatchTaskATest {
    /**
     * Runs kind 15 with a fresh CorePlugin under the app name "dt" and returns the task of the
     * completion source that the dispatch completes.
     */
    private fun init(o: FirebaseOptionsMessage?) =
        TaskCompletionSource<Any?>().also { DispatchTask(CorePlugin(RuntimeEnvironment.getApplication()), o, "dt", it, 15).run() }.task

    @Test
    fun initialisesApp() {
        // The result map holds the app name, its options object, and authDomain as a separate
        // entry.
        val m = init(FirebaseOptionsMessage(apiKey = "k", appId = "1:2", authDomain = "a.b")).result as Map<*, *>
        val o = m["options"] as app.firebase.AppOptions
        assertEquals(listOf("dt", "k", "1:2", "a.b"), listOf(m["name"], o.apiKey, o.appId, m["authDomain"]))
    }

    @Test
    fun requiresApiKeyAndAppId() {
        // A missing apiKey or appId fails the task with that message instead of making run()
        // throw.
        assertEquals("ApiKey must be set.", init(FirebaseOptionsMessage(appId = "1:2")).exception!!.message)
        assertEquals("ApplicationId must be set.", init(FirebaseOptionsMessage(apiKey = "k")).exception!!.message)
    }
}

@RunWith(RobolectricTestRunner::class)
class DispatchTaskCTest {
    /**
     * Kind 4 through ConfigApplier merges the options into m and completes without error. Kind 5
     * through ConfigUpdater rejects the options.
     */
    @Test fun c12Options() {
        val m = HashMap<String?, Any?>()
        val ok = FutureCompleter()
        DispatchTask(ConfigApplier(), RequestConfig(mapOf("a" to 1)), m, ok, 4).run()
        assertEquals(listOf(true, null, mapOf("a" to 1)), listOf(ok.done, ok.error, m))
        val bad = FutureCompleter()
        // The null value under "b" is rejected, and the IllegalArgumentException goes to the
        // completer rather than out of run().
        DispatchTask(ConfigUpdater(), RequestConfig(mapOf("b" to null)), m, bad, 5).run()
        assertTrue(bad.error is IllegalArgumentException)
    }

    /**
     * Kinds 12 and 13 pass completed and progressed results through CaptureCallbackHolder to the
     * wrapped callback. The failure is delivered by calling the holder directly.
     */
    @Test fun c13CaptureEvents() {
        val got = ArrayList<Any>()
        val cb = object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureCompleted(s: CameraCaptureSession, r: CaptureRequest, t: TotalCaptureResult) { got.addAll(listOf(s, r, t)) }
            override fun onCaptureProgressed(s: CameraCaptureSession, r: CaptureRequest, p: CaptureResult) { got += p }
            override fun onCaptureFailed(s: CameraCaptureSession, r: CaptureRequest, f: CaptureFailure) { got += f }
        }
        // The executor lambda runs each callback inline, so events land in got in call order.
        val h = CaptureCallbackHolder(cb) { it.run() }
        val s = CaptureSession(Device())
        val r = ReflectionHelpers.callConstructor(CaptureRequest::class.java)
        val t = TotalCaptureResultBuilder.newBuilder().build()
        val p: CaptureResult = TotalCaptureResultBuilder.newBuilder().build()
        val f = CaptureFailure(r, 0, false, 1, 2L, null)
        DispatchTask(h, s, r, t, 12).run()
        DispatchTask(h, s, r, p, 13).run()
        h.onCaptureFailed(s, r, f)
        // Compares identity hashes, so the very same objects must arrive, in the order s, r, t, p,
        // f.
        assertEquals(listOf(s, r, t, p, f).map(System::identityHashCode), got.map(System::identityHashCode))
    }
}

@RunWith(RobolectricTestRunner::class)
class DispatchTaskETest {
    /**
     * Kind 11 delivers its callback only once main-looper work runs. A loader whose init future
     * has failed makes run() throw and logs one message.
     */
    @Test fun loaderInit() {
        val ctx = RuntimeEnvironment.getApplication()
        val jni = FlutterJNI(); val loader = EngineLoader(jni)
        var called = false
        loader.startInitialization(ctx)
        DispatchTask(loader, ctx, null, InitCallback { called = true }, 11).run()
        // Completion has not happened yet; it happens only after the main looper is idled below.
        assertFalse(called)
        ShadowLooper.idleMainLooper()
        assertTrue(called && jni.initialized)
        // This loader's init future has already failed with IllegalStateException.
        val bad = EngineLoader(jni).apply { initResultFuture = CompletableFuture.failedFuture<Any>(IllegalStateException()) }
        // The failure surfaces from run() as a RuntimeException, and FlutterLoader gets exactly
        // one log line.
        assertThrows(RuntimeException::class.java) { DispatchTask(bad, ctx, null, InitCallback {}, 11).run() }
        assertEquals("Flutter initialization failed.", ShadowLog.getLogsForTag("FlutterLoader").single().msg)
    }
}

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class DispatchTaskFTest {
    /**
     * Three items: an int price, a long price and no price. That gives count 3, sum 10 + 20 = 30
     * and average 15.
     */
    val db = server.FirestoreServer().apply { collections["items"] = listOf(mapOf("price" to 10), mapOf("price" to 20L), mapOf()) }
    val q = util.WorkQueue()
    val client = QueryClient(NetworkStore(Datastore(db, q, "p"), object : RemoteStream.Listener {}))
    /**
     * Stops the work queue's executor after each test.
     */
    @After fun end() { q.executor.shutdownNow() }
    val price = FieldPath.of("price")
    /**
     * Runs kind 6 for the "items" query with the given aggregate fields and returns the task it
     * completes.
     */
    fun aggregate(vararg f: AggregateField) = TaskCompletionSource<Any?>().also { DispatchTask(client, QueryModel("items"), f.toList(), it, 6).run() }.task
    var value: Any? = null
    /**
     * Pigeon result that stores either the success value or the error into value.
     */
    val reply = object : io.flutter.plugins.firebase.auth.PigeonResult {
        override fun a(result: Any?) { value = result }
        override fun b(error: Throwable) { value = error }
    }

    @Test fun aggregationQuerySentOnce() {
        // The sum comes back as the double 30.0 even though the stored prices are an int and a
        // long.
        assertEquals(mapOf("count" to 3L, "sum_price" to 30.0), Tasks.await(aggregate(CountAggregateField(), SumAggregateField(price, "sum"))))
        // With the network disabled the next aggregate fails with UNAVAILABLE, so the server has
        // seen only the first request.
        client.components.remoteStore.networkEnabled = false
        assertEquals(FirestoreExceptionCode.UNAVAILABLE, (aggregate(CountAggregateField()).exception as FirebaseFirestoreException).code)
        assertEquals(1, db.requests.size)
    }

    @Test fun oneAggregationPerDistinctAlias() {
        // The second average field repeats the first, so the reply still holds three keys.
        val result = aggregate(AverageAggregateField(price, "average"), CountAggregateField(), AverageAggregateField(price, "average"), SumAggregateField(price, "sum"))
        assertEquals(mapOf("average_price" to 15.0, "count" to 3L, "sum_price" to 30.0), Tasks.await(result))
        val sent = (db.requests.single() as app.firestore.proto.AggregationQueryRequestProto).structuredAggregationQuery.aggregations
        // Only three aggregations go out, in first-seen order avg, count, sum, with aliases
        // aggregate_1 to aggregate_3.
        assertEquals(listOf("aggregate_1", "aggregate_2", "aggregate_3"), sent.map { it.alias })
        assertTrue(sent[0].avg != null && sent[1].count != null && sent[2].sum != null)
    }

    /**
     * Kind 9 looks up a named query on the Firestore instance cached for app "app" and database
     * "d". With source "cache" it replies with the documents and isFromCache true. An unknown name
     * replies with a NullPointerException whose message ends by pointing to loadBundle().
     */
    @Test fun namedQuery() {
        val fs = FirebaseFirestore(null, "d", "app")
        // Puts the instance into the plugin's static cache, where kind 9 finds it.
        FlutterFirebaseFirestorePlugin.firestoreInstanceCache[fs] = Entry(fs, "d")
        val docs = listOf(mapOf<String, Any>())
        fs.namedQueries["q"] = Query(docs)
        DispatchTask(FirestorePigeonFirebaseApp("app", "d"), "q", reply, PigeonGetOptions("cache", "none"), 9).run()
        assertEquals(mapOf("documents" to docs, "isFromCache" to true), value)
        DispatchTask(FirestorePigeonFirebaseApp("app", "d"), "other", reply, PigeonGetOptions("server", null), 9).run()
        assertTrue((value as NullPointerException).message!!.endsWith("via loadBundle()."))
    }

    /**
     * Kind 10 runs the aggregate query with a source and replies with one response per spec, in
     * spec order rather than the query's own field order.
     */
    @Test fun aggregateQueryFromServer() {
        val query = AggregateQuery(client, QueryModel("items"), listOf(CountAggregateField(), SumAggregateField(price, "sum"), AverageAggregateField(price, "average")))
        val specs = listOf(PigeonAggregateQuery(PigeonAggregateType.AVERAGE, "price"), PigeonAggregateQuery(PigeonAggregateType.COUNT, null), PigeonAggregateQuery(PigeonAggregateType.SUM, "price"))
        DispatchTask(query, PigeonAggregateSource.SERVER, specs, reply, 10).run()
        // In spec order that is average 15.0, count 3.0 and sum 30.0, so the count also arrives as
        // a double.
        assertEquals(listOf(15.0, 3.0, 30.0), (value as List<*>).map { (it as PigeonAggregateQueryResponse).c })
        DispatchTask(query, null, specs, reply, 10).run()
        // A null source replies with IllegalArgumentException instead of throwing.
        assertTrue(value is IllegalArgumentException)
    }
}

@RunWith(RobolectricTestRunner::class)
class DispatchTaskMTest {
    /**
     * Kind 7 lets the named backend decorate the event and stores it through the scheduler's
     * guarded store. An unregistered backend stores nothing and passes an error to the callback.
     */
    @Test fun transportEventStored() {
        val s = EventScheduler(); val m = mapOf("k" to "v")
        s.backendRegistry["cct"] = EventDecorator { it.copy(metadata = m) }
        val told = ArrayList<Exception?>()
        // Backend "cct" adds metadata m before the event is persisted, and its callback gets null.
        DispatchTask(s, SendContext("cct"), ScheduleCallback { told += it }, SendEvent("e"), 7).run()
        DispatchTask(s, SendContext("none"), ScheduleCallback { told += it }, SendEvent("x"), 7).run()
        assertEquals(listOf(SendContext("cct") to SendEvent("e", m)), s.guard.events)
        // One callback call per schedule: null for success, then the missing-backend error.
        assertEquals(listOf(null, "Transport backend 'none' is not registered"), told.map { it?.message })
    }
}

@RunWith(RobolectricTestRunner::class)
class DispatchTaskSTest {
    /**
     * The two-argument DispatchTask sends the error text to the handler's event sink, with code
     * MOBILE_SCANNER_BARCODE_ERROR and null details.
     */
    @Test fun barcodeErrorReachesSink() {
        var got: Any? = null
        val h = BarcodeHandler()
        h.eventSink = EventEmitter { c, m, d -> got = listOf(c, m, d) }
        DispatchTask(h, "oops").run()
        assertEquals(listOf("MOBILE_SCANNER_BARCODE_ERROR", "oops", null), got)
    }
}

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class DispatchTaskWTest {
    /**
     * Kinds 0 to 3 on WebViewClientProxy each send one client event to the messenger, as a list of
     * instance identifiers.
     */
    @Test fun sendsEvents() {
        val d = host.DartMessenger()
        val r = app.webkit.ProxyApiRegistrar(d)
        val p = WebViewClientProxy(WebViewClientApi(r))
        val v = WebView(RuntimeEnvironment.getApplication())
        val q = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> 0 }
        val m = Message()
        // Argument pairs in kind order 0 to 3: the resubmission messages, the SSL handler and
        // error, a request with an error, and a request with an HTTP response.
        val a = listOf(m to m, SslErrorHandler() to SslError(0, SslCertificate("", "", "", "")),
            q to object : WebResourceError() { override fun getErrorCode() = 0; override fun getDescription() = "" },
            q to WebResourceResponse("", null, null))
        // Sets the answer the messenger gives back to the sends below.
        d.answer = listOf("E", "")
        a.forEachIndexed { k, (x, y) -> DispatchTask(p, v, x, y, k).run() }
        assertEquals(listOf("onFormResubmission", "onReceivedSslError", "onReceivedRequestError", "onReceivedHttpError"),
            d.channels.map { "$it".substringAfterLast('.') })
        // Each message lists the identifiers that the registrar's instance manager holds for the
        // proxy, the web view and that pair's two objects.
        assertEquals(a.map { (x, y) -> listOf(p, v, x, y).map { r.instanceManager.identifierOf(it) } }, d.messages)
        // Four WebViewClient log lines are expected for the four sends.
        assertEquals(4, org.robolectric.shadows.ShadowLog.getLogsForTag("WebViewClient").size)
    }
}
