package app.support

import app.transport.SendContext
import app.transport.SendEvent
import app.transport.scheduling.EventScheduler

/** Transport work run inside the store's critical section; kind 2 persists the event. */
class TransportRunnable(val target: Any?, val context: Any?, val event: Any?, val kind: Int) : Runnable {
    override fun run() {
        // Any kind but 2 does nothing. Run this inside guard.runCritical, or persist throws
        // IllegalStateException.
        if (kind == 2) (target as EventScheduler).guard.persist(context as SendContext, event as SendEvent)
    }
}
