package app.messaging

/** The event sink of a Flutter event channel, as the plugins use it. */
fun interface EventEmitter {
    /**
     * Sends an error event. code, message and details may all be null.
     */
    fun error(code: String?, message: String?, details: Any?)
}
