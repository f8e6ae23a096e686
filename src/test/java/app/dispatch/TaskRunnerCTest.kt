package app.dispatch

import android.hardware.camera2.CameraManager
import camera.*
import camera.DriverState.*
import compat.AvailabilityForwarder
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskRunnerCTest {
  private fun run(p: Any?, k: Int) = TaskRunner(p, k).run()

  @Test fun c1StateTable() {
    fun after(s: DriverState, code: Int = 0) =
      CameraDriver().apply { state = s; errorCode = code; configAndCloseRunning = true; run(this, 12) }
    assertEquals(INITIALIZED, after(CLOSING).state)
    assertEquals(RELEASED, after(RELEASING).state)
    val e = after(REOPENING, 4)
    assertTrue(e.stateCallback.reopen != null && "OpenCameraConfigAndClose in error: ERROR_CAMERA_DEVICE" in e.log)
    assertEquals(OPENED, after(REOPENING).state)
    val o = after(OPENED)
    assertFalse(o.configAndCloseRunning)
    assertEquals("OpenCameraConfigAndClose finished while in state: OPENED", o.log.last())
    val c = CameraDriver().apply { state = CLOSING; releasingSessions += 1 }
    assertThrows(IllegalStateException::class.java) { run(c, 12) }
  }

  @Test fun c2CloseDevice() = Device().let { run(it, 13); assertTrue(it.closed) }

  @Test fun c3Reopen() {
    val d = CameraDriver().apply { state = REOPENING; errorCode = 1 }
    val cb = d.stateCallback.apply { activeResume = true; scheduleReopen() }
    val t = cb.reopen.apply { cancelled = true }
    run(t, 14)
    assertEquals(REOPENING, d.state)
    t.cancelled = false
    run(t, 14)
    assertEquals(listOf(OPENED, "Force opening camera"), listOf(d.state, d.log.last()))
    d.state = REOPENING_QUIRK
    run(t, 14)
    assertEquals("Opening camera", d.log.last())
    assertThrows(IllegalStateException::class.java) { run(t, 14) }
  }

  @Test fun c4Batch() {
    val b = CallbackBatcher()
    var n = 0
    b.pending += listOf(Runnable { n++ }, Runnable { error("x") })
    assertThrows(IllegalStateException::class.java) { run(b, 15) }
    assertTrue(b.pending.isEmpty())
    run(b, 15)
    assertEquals(1, n)
  }

  @Test fun c5SessionsClosed() {
    val s = listOf(CaptureSession(Device()), CaptureSession(null))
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
