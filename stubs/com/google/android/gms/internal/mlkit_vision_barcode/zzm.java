// Stand-in for an ML Kit barcode record (outside library).
package com.google.android.gms.internal.mlkit_vision_barcode;

public class zzm {
    public String zza, zzb, zzc, zzd, zze, zzf, zzg, zzh, zzi, zzj, zzk, zzl, zzm, zzn;
}
