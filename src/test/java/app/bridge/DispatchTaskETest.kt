package app.bridge

import app.embedding.InitCallback
import app.loader.EngineLoader
import io.flutter.embedding.engine.FlutterJNI
import java.util.concurrent.CompletableFuture
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class DispatchTaskETest {
    @Test fun loaderInit() {
        val ctx = RuntimeEnvironment.getApplication()
        val jni = FlutterJNI(); val loader = EngineLoader(jni)
        var called = false
        loader.startInitialization(ctx)
        DispatchTask(loader, ctx, null, InitCallback { called = true }, 11).run()
        assertFalse(called)
        ShadowLooper.idleMainLooper()
        assertTrue(called && jni.initialized)
        val bad = EngineLoader(jni).apply { initResultFuture = CompletableFuture.failedFuture<Any>(IllegalStateException()) }
        assertThrows(RuntimeException::class.java) { DispatchTask(bad, ctx, null, InitCallback {}, 11).run() }
        assertEquals("Flutter initialization failed.", ShadowLog.getLogsForTag("FlutterLoader").single().msg)
    }
}
