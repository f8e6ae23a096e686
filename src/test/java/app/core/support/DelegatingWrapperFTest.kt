package app.core.support

import V3.ChangeType.*
import V3.*
import Y3.*
import org.junit.*
import org.junit.Assert.*
import org.robolectric.*

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class DelegatingWrapperFTest {
  val key = DocumentKey("c/d")
  val first = Document(key)
  val second = Document(key)

  fun fold(vararg types: ChangeType) = DelegatingWrapper(20).let { w ->
    types.forEachIndexed { i, t -> w.mergeDocumentChange(DocumentViewChange(t, if (i == 0) first else second)) }
    ((w.delegate as Map<*, *>)[key] as DocumentViewChange?)?.let { it.type to it.document }
  }

  @Test fun changeTable() {
    assertEquals(MODIFIED to first, fold(MODIFIED))
    assertEquals(ADDED to second, fold(ADDED, METADATA))
    assertEquals(MODIFIED to second, fold(MODIFIED, MODIFIED))
    assertEquals(ADDED to second, fold(ADDED, MODIFIED))
    assertNull(fold(ADDED, REMOVED))
    assertEquals(REMOVED to first, fold(MODIFIED, REMOVED))
    assertEquals(MODIFIED to second, fold(REMOVED, ADDED))
    assertEquals(REMOVED to second, fold(METADATA, REMOVED))
    assertThrows(AssertionError::class.java) { fold(ADDED, ADDED) }
  }
}
