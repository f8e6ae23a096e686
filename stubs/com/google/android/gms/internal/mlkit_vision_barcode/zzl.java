// Stand-in for an ML Kit barcode record (outside library).
package com.google.android.gms.internal.mlkit_vision_barcode;

public class zzl {
    public zzp zza; public String zzb, zzc; public zzq[] zzd; public zzn[] zze; public String[] zzf; public zzi[] zzg;
}
