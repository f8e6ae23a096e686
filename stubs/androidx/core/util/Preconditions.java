// Stand-in for androidx's Preconditions; keeps just what the callers use.
package androidx.core.util;
public final class Preconditions {
    public static void checkState(String msg, boolean ok) { if (!ok) throw new IllegalStateException(msg); }
}
