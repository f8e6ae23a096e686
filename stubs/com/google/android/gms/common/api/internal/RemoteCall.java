// Stand-in for the Play services remote call: runs a call against a client and a completion source.
package com.google.android.gms.common.api.internal;

public interface RemoteCall {
    void accept(Object client, Object source);
}
