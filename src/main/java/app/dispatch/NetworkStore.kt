package app.dispatch

import androidx.camera.core.impl.OnlineStateTracker

/** The remote store: network switch, online state, and the write and watch streams. */
class NetworkStore(val datastore: Datastore, listener: RemoteStream.Listener) {
    var networkEnabled = true
    val onlineStateTracker = OnlineStateTracker()
    val writeStream = RemoteStream(datastore.workerQueue, "write_health", listener)
    val watchStream = RemoteStream(datastore.workerQueue, "listen_health", listener)

    /**
     * Stopping a stream that was not started does nothing.
     */
    fun stopStreams() {
        watchStream.stop()
        writeStream.stop()
    }

    /** Turns the network on and starts the streams; the state goes OFFLINE if the backend stays silent. */
    fun startStreams() {
        networkEnabled = true
        writeStream.start()
        watchStream.start()
        val queue = datastore.workerQueue
        // A timer that is already pending is kept, so repeated starts do not push the deadline
        // back.
        if (onlineStateTracker.onlineStateTimer == null) onlineStateTracker.onlineStateTimer = queue.enqueueAfterDelay("online_state", 10_000, TaskRunner(onlineStateTracker, 1))
    }
}
