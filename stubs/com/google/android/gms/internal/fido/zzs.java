// Stand-in for the FIDO service. A sign request with a challenge is answered by a SIGN intent that
// carries its rpId and challenge; one without a challenge fails.
package com.google.android.gms.internal.fido;

import android.content.Intent;
import fidoclient.TaskCallback;
import fidooptions.RequestOptions;

public class zzs {
    public void zzc(TaskCallback cb, RequestOptions o) {
        if (o.challenge == null || o.challenge.length == 0) cb.source.setException(new IllegalArgumentException("challenge required"));
        else cb.source.setResult(new Intent("com.google.android.gms.fido.SIGN").putExtra("rpId", o.rpId).putExtra("challenge", o.challenge));
    }
}
