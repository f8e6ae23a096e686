// Stand-in for ML Kit's barcode event builder (outside library).
package com.google.android.gms.internal.mlkit_vision_barcode;

public class zzrd {
    public zzra model;
    public zzrs options;
    public zzrd zze(zzra m) { model = m; return this; }
    public zzrd zzh(zzrs o) { options = o; return this; }
}
