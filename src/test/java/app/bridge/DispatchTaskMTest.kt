package app.bridge

import app.transport.*
import app.transport.backend.EventDecorator
import app.transport.scheduling.EventScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchTaskMTest {
  @Test fun transportEventStored() {
    val s = EventScheduler(); val m = mapOf("k" to "v")
    s.backendRegistry["cct"] = EventDecorator { it.copy(metadata = m) }
    DispatchTask(s, SendContext("cct"), null, SendEvent("e"), 7).run()
    DispatchTask(s, SendContext("none"), null, SendEvent("x"), 7).run()
    assertEquals(listOf(SendContext("cct") to SendEvent("e", m)), s.guard.events)
  }
}
