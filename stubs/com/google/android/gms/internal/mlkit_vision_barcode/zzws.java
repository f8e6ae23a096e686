// Stand-in for ML Kit's barcode telemetry event factory (outside library).
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzws {
    public static zzwe zzf(zzrd options) { return new zzwe("barcode_options", options); }
}
