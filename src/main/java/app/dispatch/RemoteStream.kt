package app.dispatch

import core.DelayedTask
import headers.CallStatus
import util.WorkQueue

/** A stream to the backend: its state, pending health check ([timerId]) and the listener told of opens and closes. */
class RemoteStream(val workerQueue: WorkQueue, val timerId: Any?, val listener: Listener) {
    interface Listener {
        fun onOpen() {}
        fun onClose(status: CallStatus) {}
    }

    var state = StreamState.Initial
    var healthCheck: DelayedTask? = null
    var backoffInhibited = false

    fun isOpen() = state == StreamState.Open || state == StreamState.Healthy
    fun isStarted() = state == StreamState.Starting || state == StreamState.Backoff || isOpen()
    fun inhibitBackoff() { backoffInhibited = true }
    /**
     * Only a started stream is closed, back to Initial. Only then is the listener told.
     */
    fun stop() { if (isStarted()) close(StreamState.Initial, CallStatus.OK) }

    /** After an error it backs off first, unless backoff was inhibited. */
    fun start() {
        // From Error with backoff inhibited, the stream goes straight to Starting. The inhibit
        // lasts for one start only.
        state = if (state == StreamState.Error && !backoffInhibited) StreamState.Backoff else StreamState.Starting
        backoffInhibited = false
    }

    fun close(finalState: StreamState, status: CallStatus) {
        // Any pending health check is cancelled before the state changes and the listener hears of
        // it.
        healthCheck?.cancel()
        healthCheck = null
        state = finalState
        listener.onClose(status)
    }

    companion object {
        const val CHECK_DELAY_MS = 10_000L
    }
}
