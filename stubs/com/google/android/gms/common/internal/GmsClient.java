// Stand-in for Play services' GmsClient (outside library): a client bound to a service interface.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public abstract class GmsClient {
    public abstract IInterface getService();
}
