package app.dispatch

/** The observer a stream's call reports to; one type with the wrappers name. */
typealias StreamCallback = wrappers.StreamCallback
