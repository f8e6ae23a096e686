package app.transport

/** Where an event goes: the backend's name. */
data class SendContext(val backendName: String)
