// Stand-in for Play services' GmsClient (outside library): a client bound to a service interface.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public abstract class f {
    public abstract IInterface getService();
}
