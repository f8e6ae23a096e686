// Stand-in for the Play services precondition checks.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class Preconditions {
    private Preconditions() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static String checkNotEmpty(String s) {
        return checkNotEmpty(s, "Given String is empty or null");
    }

    public static String checkNotEmpty(String s, Object message) {
        if (TextUtils.isEmpty(s)) throw new IllegalArgumentException(String.valueOf(message));
        return s;
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) throw new IllegalArgumentException(String.valueOf(message));
    }
}
