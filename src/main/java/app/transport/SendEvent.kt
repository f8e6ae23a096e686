package app.transport

/** One event to send, with the metadata backends add. */
data class SendEvent(val name: String, val metadata: Map<String, String> = emptyMap())
