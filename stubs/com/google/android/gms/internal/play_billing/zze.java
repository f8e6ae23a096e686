// Stand-in for the billing service's result helpers: no response code in the intent means ERROR (6), i.e. unpaid.
package com.google.android.gms.internal.play_billing;
import android.content.Intent;
import android.util.Log;
public final class zze {
    public static class Result { public final int a; Result(int code) { a = code; } }
    public static Result zzf(Intent intent, String tag) {
        if (intent == null) zzl(tag, "Got null intent!");
        return new Result(intent == null ? 6 : intent.getIntExtra("RESPONSE_CODE", 6));
    }
    public static void zzl(String tag, String msg) { Log.w(tag, msg); }
}
