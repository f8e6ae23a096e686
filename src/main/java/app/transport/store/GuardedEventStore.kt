/*
 * Collects context–event pairs, but persist only succeeds while the caller holds this store's
 * monitor, which runCritical takes around its work.
 */
package app.transport.store

import app.transport.SendContext
import app.transport.SendEvent

/** Event store whose writes must happen inside runCritical. */
class GuardedEventStore {
    val events = ArrayList<Pair<SendContext, SendEvent>>()

    fun runCritical(work: Runnable) = synchronized(this) { work.run() }

    fun persist(context: SendContext, event: SendEvent) {
        // Calling persist outside runCritical throws IllegalStateException and stores nothing.
        check(Thread.holdsLock(this)) { "persist outside the guard" }
        events.add(context to event)
    }
}
