// Stand-in for the Firebase Auth backend response type.
package com.google.android.gms.internal.firebase_auth_api;

public interface zzahs {}
