// Stand-in for Firestore's OnlineStateTracker: the online state and the pending offline timer.
package androidx.camera.core.impl;

import core.*;
import util.LogUtil;

public class OnlineStateTracker {
    public ConnectionState state = ConnectionState.UNKNOWN;
    public DelayedTask onlineStateTimer;

    /** Reports why the backend seems unreachable. */
    public void logClientOfflineWarning(String reason) { LogUtil.warn("OnlineStateTracker", "Could not reach Cloud Firestore backend. %s", reason); }

    /**
     * Unlike Firestore, notifies no callback of the change.
     */
    public void setAndBroadcastState(ConnectionState newState) { state = newState; }

    /** Moves to the state, dropping any pending offline timer. */
    public void updateState(ConnectionState newState) {
        if (onlineStateTimer != null) onlineStateTimer.cancel();
        onlineStateTimer = null;
        setAndBroadcastState(newState);
    }
}
