// Stand-in for the FIDO client connection; hands out its service.
package com.google.android.gms.internal.fido;

public class zzp {
    final zzs service = new zzs();

    public zzs getService() { return service; }
}
