// Stand-in for Play services' parcel helpers (outside library).
package com.google.android.gms.internal.base;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class zac {
    public static void zac(Parcel p, Parcelable value) {
        p.writeInt(value == null ? 0 : 1);
        if (value != null) value.writeToParcel(p, 0);
    }

    public static void zad(Parcel p, IInterface value) { p.writeStrongBinder(value == null ? null : value.asBinder()); }
}
