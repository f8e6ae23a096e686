package app.dispatch

/** A timed action on [owner]; kind 1 is the health check. */
class StreamAction(private val owner: RemoteStream, private val kind: Int) : Runnable {
    /**
     * Any other kind does nothing.
     */
    override fun run() {
        // A stream still open when the check comes due counts as healthy.
        if (kind == 1 && owner.isOpen()) owner.state = StreamState.Healthy
    }
}
