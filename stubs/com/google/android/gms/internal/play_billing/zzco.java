// Stand-in for the billing library's immutable list helper; keeps just what the callers use.
package com.google.android.gms.internal.play_billing;
import java.util.*;
public final class zzco {
    public static List zzk(Collection c) { return Collections.unmodifiableList(new ArrayList(c)); }
}
