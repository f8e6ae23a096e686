// Stand-in for the ML Kit barcode scanner's options (outside library): the formats it reads.
package com.google.android.gms.internal.mlkit_vision_barcode;

public class zzrb {
    public int formats;
}
