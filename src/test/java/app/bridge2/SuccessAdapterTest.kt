/*
 * Checks that SuccessAdapter kinds 0, 1 and 2 each pass the success value to the consumer
 * unchanged.
 */
package app.bridge2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SuccessAdapterSTest {
    @Test fun kindsPassResult() {
        val got = mutableListOf<Any?>()
        for (k in 0..2) SuccessAdapter(k, { it: Any? -> got += it }).onSuccess(k)
        assertEquals(listOf(0, 1, 2), got)
    }
}
