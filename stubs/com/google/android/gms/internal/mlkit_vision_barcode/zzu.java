// Stand-in for an ML Kit barcode record (outside library).
package com.google.android.gms.internal.mlkit_vision_barcode;

public class zzu {
    public int zza, zzd; public String zzb, zzc; public android.graphics.Point[] zze; public zzn zzf; public zzq zzg; public zzr zzh; public zzt zzi; public zzs zzj; public zzo zzk; public zzk zzl; public zzl zzm; public zzm zzn; public byte[] zzo;
}
