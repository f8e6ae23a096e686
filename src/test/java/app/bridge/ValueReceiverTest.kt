/*
 * Checks that ValueReceiver kinds 0 and 1 wrap the received boolean or string in Success before
 * passing it on.
 */
package app.bridge

import org.junit.*
import org.robolectric.*

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class ValueReceiverWTest {
    @Test fun typedSuccess() {
        val got = ArrayList<Any>()
        ValueReceiver(0) { got += it }.onReceiveValue(true)
        ValueReceiver(1) { got += it }.onReceiveValue("x")
        Assert.assertEquals("[Success(true), Success(x)]", "$got")
    }
}
