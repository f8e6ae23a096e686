// Stand-in for the Firebase Auth start-TOTP-enrollment response.
package com.google.android.gms.internal.firebase_auth_api;

public class zzahy implements zzahs {
    final String session, hash, secret;
    final int interval, length;
    final long deadline;

    public zzahy(String secret, String hash, int length, int interval, long deadline, String session) {
        this.secret = secret; this.hash = hash; this.length = length; this.interval = interval; this.deadline = deadline; this.session = session;
    }

    public String zza() { return session; }
    public int zzb() { return interval; }
    public int zzc() { return length; }
    public long zzd() { return deadline; }
    public String zze() { return hash; }
    public String zzf() { return secret; }
}
