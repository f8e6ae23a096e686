package app.transport.scheduling

import app.transport.backend.EventDecorator
import app.transport.store.GuardedEventStore
import java.util.logging.Logger

/** Schedules events: backends by name, and the guarded store they are kept in. */
class EventScheduler {
    /**
     * Keyed by the same name as SendContext.backendName. This is a plain HashMap with no locking.
     */
    val backendRegistry = HashMap<String, EventDecorator>()
    val guard = GuardedEventStore()

    companion object {
        val logger: Logger = Logger.getLogger("EventScheduler")
    }
}
