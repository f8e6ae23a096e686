// Stand-in for ML Kit's barcode options log builder (outside library).
package com.google.android.gms.internal.mlkit_vision_barcode;

public class zzrs {
    public zzrb options;
    public zzrs zzb(zzrb o) { options = o; return this; }
    public zzrs zzc() { return this; }
}
