// Stand-in for ML Kit's barcode telemetry event (outside library).
package com.google.android.gms.internal.mlkit_vision_barcode;

public class zzwe {
    public final String name;
    public final zzrd data;
    public zzwe(String name, zzrd data) { this.name = name; this.data = data; }
}
