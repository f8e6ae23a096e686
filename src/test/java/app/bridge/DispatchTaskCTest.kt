package app.bridge

import android.hardware.camera2.*
import app.camera.CaptureCallbackHolder
import app.common.RequestConfig
import app.control.ConfigUpdater
import app.future.FutureCompleter
import app.support.ConfigApplier
import camera.CaptureSession
import camera.Device
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.TotalCaptureResultBuilder
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DispatchTaskCTest {
  @Test fun c12Options() {
    val m = HashMap<String?, Any?>()
    val ok = FutureCompleter()
    DispatchTask(ConfigApplier(), RequestConfig(mapOf("a" to 1)), m, ok, 4).run()
    assertEquals(listOf(true, null, mapOf("a" to 1)), listOf(ok.done, ok.error, m))
    val bad = FutureCompleter()
    DispatchTask(ConfigUpdater(), RequestConfig(mapOf("b" to null)), m, bad, 5).run()
    assertTrue(bad.error is IllegalArgumentException)
  }

  @Test fun c13CaptureEvents() {
    val got = ArrayList<Any>()
    val cb = object : CameraCaptureSession.CaptureCallback() {
      override fun onCaptureCompleted(s: CameraCaptureSession, r: CaptureRequest, t: TotalCaptureResult) { got.addAll(listOf(s, r, t)) }
      override fun onCaptureProgressed(s: CameraCaptureSession, r: CaptureRequest, p: CaptureResult) { got += p }
      override fun onCaptureFailed(s: CameraCaptureSession, r: CaptureRequest, f: CaptureFailure) { got += f }
    }
    val h = CaptureCallbackHolder(cb) { it.run() }
    val s = CaptureSession(Device())
    val r = ReflectionHelpers.callConstructor(CaptureRequest::class.java)
    val t = TotalCaptureResultBuilder.newBuilder().build()
    val p: CaptureResult = TotalCaptureResultBuilder.newBuilder().build()
    val f = CaptureFailure(r, 0, false, 1, 2L, null)
    DispatchTask(h, s, r, t, 12).run()
    DispatchTask(h, s, r, p, 13).run()
    h.onCaptureFailed(s, r, f)
    assertEquals(listOf(s, r, t, p, f).map(System::identityHashCode), got.map(System::identityHashCode))
  }
}
