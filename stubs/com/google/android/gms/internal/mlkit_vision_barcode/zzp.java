// Stand-in for an ML Kit barcode record (outside library).
package com.google.android.gms.internal.mlkit_vision_barcode;

public class zzp {
    public String zza, zzb, zzc, zzd, zze, zzf, zzg;
}
