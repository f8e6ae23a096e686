package app.dispatch

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.impl.*
import camera.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.TotalCaptureResultBuilder

@RunWith(RobolectricTestRunner::class)
class ActionRunnerCTest {
  @Test fun c8Results() {
    val d = CaptureResultDispatcher()
    val r = TotalCaptureResultBuilder.newBuilder().build()
    val seen = ArrayList<Any?>()
    val done = ResultListener { seen += it; true }
    val keep = ResultListener { seen += it; false }
    d.listeners += listOf(done, keep)
    ActionRunner(26, d, r).run()
    assertEquals(listOf(r, r), seen)
    assertEquals(setOf(keep), d.listeners)
  }

  @Test fun c9Inactive() {
    val d = CameraDriver()
    val a = C0_2().apply { e = true; f = true }
    val b = C0_2().apply { f = true }
    d.attachState.c += mapOf("a" to a, "b" to b)
    ActionRunner(27, d, "a").run()
    ActionRunner(27, d, "b").run()
    assertFalse(a.f)
    assertEquals(listOf("a"), d.attachState.c.keys.toList())
    assertEquals(2, d.sessionUpdates)
  }

  @Test fun c10SessionError() {
    var got: Any? = null
    val c = u0()
    ActionRunner(28, r0_2 { cfg, e -> got = cfg to e }, c).run()
    assertEquals(c to s0_2.SESSION_ERROR_SURFACE_NEEDS_RESET, got)
  }

  @Test fun c11Release() {
    var n = 0
    val t = object : SurfaceTexture(0) { override fun release() { n++ } }
    val s = Surface(t)
    ActionRunner(99, s, t).run()
    assertFalse(s.isValid)
    assertEquals(1, n)
  }
}
