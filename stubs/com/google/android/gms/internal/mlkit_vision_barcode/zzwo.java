// Stand-in for ML Kit's barcode telemetry event source (outside library).
package com.google.android.gms.internal.mlkit_vision_barcode;

public interface zzwo {
    zzwe zza();
}
