// Stand-in for Firestore's OnlineStateTracker: the online state (c) and the pending offline timer (d).
package androidx.camera.core.impl;

import core.*;
import util.LogUtil;

public class OnlineStateTracker {
    public ConnectionState c = ConnectionState.UNKNOWN;
    public DelayedTask d;

    /** Reports why the backend seems unreachable. */
    public void b(String reason) { LogUtil.warn("OnlineStateTracker", "Could not reach Cloud Firestore backend. %s", reason); }

    public void c(ConnectionState state) { c = state; }

    /** Moves to the state, dropping any pending offline timer. */
    public void d(ConnectionState state) {
        if (d != null) d.cancel();
        d = null;
        c(state);
    }
}
