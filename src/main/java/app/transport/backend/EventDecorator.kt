package app.transport.backend

import app.transport.SendEvent

/** A transport backend: adds its metadata to an event before it is stored. */
fun interface EventDecorator {
    /**
     * The returned event is the one that gets stored, so return the copy that carries the
     * metadata.
     */
    fun decorate(event: SendEvent): SendEvent
}
