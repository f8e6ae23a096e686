// Stand-in for ML Kit's input image telemetry (outside library): logs the image facts.
package com.google.android.gms.internal.mlkit_vision_common;

import android.util.Log;

public final class zzmu {
    public static void zza(zzms log, int format, int source, long startMs, int height, int width, int size, int rotation) {
        Log.d(log.name, format + " " + source + " " + width + "x" + height + " " + size + "B " + rotation + "deg");
    }
}
