// Stand-in for ML Kit's per-library telemetry logger (outside library).
package com.google.android.gms.internal.mlkit_vision_common;

public class zzms {
    public final String name;

    public zzms(String name) { this.name = name; }

    public static zzms zzb(String name) { return new zzms(name); }
}
