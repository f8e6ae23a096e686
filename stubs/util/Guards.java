// Stand-in for a precondition helper; keeps just what the callers use.
package util;
public final class Guards {
    public static <T> T checkNotNull(T ref, Object msg) {
        if (ref == null) throw new NullPointerException(String.valueOf(msg));
        return ref;
    }
}
