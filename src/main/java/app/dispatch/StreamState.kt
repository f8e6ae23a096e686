package app.dispatch

/** The life cycle of a [RemoteStream]. */
enum class StreamState { Initial, Starting, Open, Healthy, Error, Backoff }
