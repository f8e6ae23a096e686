// Stand-in for Firebase Auth: one per app, holding its sign-in backend (e), tenant (i, k) and current user (f).
package com.google.firebase.auth;

import java.util.HashMap;

public class FirebaseAuth {
    static final HashMap<x3.AppInstance, FirebaseAuth> all = new HashMap<>();
    public final x3.AppInstance a;
    public final AuthApi e = new AuthApi();
    public String i, k;
    public Object f;

    FirebaseAuth(x3.AppInstance app) { a = app; }

    public static synchronized FirebaseAuth getInstance(x3.AppInstance app) {
        FirebaseAuth x = all.get(app);
        if (x == null) all.put(app, x = new FirebaseAuth(app));
        return x;
    }

    public void setTenantId(String t) { i = k = t; }
}
