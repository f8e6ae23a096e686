package app.bridge2

import android.hardware.camera2.CameraCharacteristics.LENS_FACING
import app.core.support.DelegatingWrapper
import camera.ClosableFrame
import camera.FrameReader
import camera2.RequestCompleteListener
import camera2.SessionProcessor
import compat.CharacteristicsCompat
import futures.Completer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import zsl.ZslControl

@RunWith(RobolectricTestRunner::class)
class MultiCallbackCTest {
  @Test fun c7AttachCompleter() {
    val c = Completer()
    val p = SessionProcessor { it.run() }
    assertEquals("updateSessionConfigAsync", MultiCallback(p, 7).attachCompleter(c))
    assertEquals(listOf(1, 1), listOf(c.value, p.submitted))
    val l = RequestCompleteListener()
    MultiCallback(l, 0).attachCompleter(c)
    assertSame(c, l.completer)
  }

  @Test fun c14Zsl() {
    val zsl = ZslControl()
    val r = FrameReader(4, 3, 35, 2)
    DelegatingWrapper(r, 0).setOnImageAvailableListener(MultiCallback(zsl, 0)) { it.run() }
    r.push(ClosableFrame(4, 3, 7))
    r.close()
    r.push(ClosableFrame(4, 3, 8))
    assertEquals(listOf(7L), zsl.buffer.images.map { it.imageInfo.timestamp })
  }

  @Test fun c15Characteristic() {
    val cc = ShadowCameraCharacteristics.newCameraCharacteristics()
    Shadow.extract<ShadowCameraCharacteristics>(cc).set(LENS_FACING, 1)
    assertEquals(1, MultiCallback(CharacteristicsCompat(cc), 0).getCharacteristic(LENS_FACING))
  }
}
