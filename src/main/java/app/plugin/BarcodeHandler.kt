package app.plugin

import app.messaging.EventEmitter

/** The barcode event stream's handler: holds the sink while Dart listens (null otherwise). */
class BarcodeHandler {
    /**
     * Check for null before emitting: with no listener there is no sink.
     */
    @JvmField
    var eventSink: EventEmitter? = null
}
