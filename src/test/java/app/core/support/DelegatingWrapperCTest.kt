package app.core.support

import android.media.Image
import B.SettableImageProxy
import camera.ClosableFrame
import camera.FrameReader
import java.nio.ByteBuffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelegatingWrapperCTest {
  @Test fun c17ImageReader() {
    val r = FrameReader(4, 3, 35, 2)
    val w = DelegatingWrapper(r, 0)
    r.push(ClosableFrame(4, 3, 5))
    r.push(ClosableFrame(4, 3, 6))
    val n = w.acquireNextImage() as SettableImageProxy
    assertEquals(listOf<Any>(4, 3, 5L), listOf(n.width, n.height, n.imageInfo.timestamp))
    r.push(ClosableFrame(4, 3, 7))
    assertEquals(7L, w.acquireLatestImage().imageInfo.timestamp)
    assertNull(w.acquireNextImage())
    assertEquals(listOf(4, 3, 35, 2, null), listOf(w.width, w.height, w.t(), w.M(), w.surface))
    var src: Any? = null
    w.setOnImageAvailableListener({ src = it }) { it.run() }
    r.push(ClosableFrame(4, 3, 8))
    assertSame(w, src)
    w.clearOnImageAvailableListener()
    w.close()
    assertTrue(r.closed)
  }

  @Test fun c17Plane() {
    val b = ByteBuffer.allocate(2)
    val p = object : Image.Plane() {
      override fun getRowStride() = 8
      override fun getPixelStride() = 2
      override fun getBuffer() = b
    }
    val w = DelegatingWrapper(p, 0)
    assertEquals(listOf(b, 8, 2), listOf(w.planeBuffer, w.rowStride, w.pixelStride))
  }
}
