/*
 * Checks that FailureAdapter kind 1 passes on the exception's message. When the message is null it
 * passes the toString text, which is the class name.
 */
package app.bridge2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FailureAdapterSTest {
    @Test fun otherKindReportsMessage() {
        val got = mutableListOf<Any?>()
        for (e in listOf(Exception("bad"), IllegalStateException())) FailureAdapter({ it: Any? -> got += it }, 1).onFailure(e)
        assertEquals(listOf("bad", "java.lang.IllegalStateException"), got)
    }
}
