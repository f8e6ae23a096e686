// Stand-in for the Play services precondition checks.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class O_2 {
    private O_2() {}

    public static <T> T h(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static String e(String s) {
        return f(s, "Given String is empty or null");
    }

    public static String f(String s, Object message) {
        if (TextUtils.isEmpty(s)) throw new IllegalArgumentException(String.valueOf(message));
        return s;
    }

    public static void a(Object message, boolean expression) {
        if (!expression) throw new IllegalArgumentException(String.valueOf(message));
    }
}
