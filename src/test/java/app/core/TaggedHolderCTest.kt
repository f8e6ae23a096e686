package app.core

import android.graphics.Rect
import android.util.Size
import camera.ClosableFrame
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaggedHolderCTest {
  private fun h(r: Int) = TaggedHolder(Size(4, 3), Rect(0, 0, 4, 3), r)

  @Test fun c18ResolutionData() {
    assertEquals(h(90), h(90))
    assertEquals(h(90).hashCode(), h(90).hashCode())
    assertNotEquals(h(90), h(0))
    assertEquals("ResolutionInfo{resolution=4x3, cropRect=Rect(0, 0 - 4, 3), rotationDegrees=90}", h(90).toString())
  }

  @Test fun c18CloseOnError() {
    val f = ClosableFrame(1, 1, 0)
    val h = TaggedHolder(0)
    h.manifold = f
    h.closeOnError(Exception())
    assertTrue(f.closed)
  }
}
