// Stand-in for a Firestore snapshot given to listeners: documents (a), whether from the cache (b).
package com.google.firebase.firestore;

import java.util.*;

public class Snapshot {
    public final List<Map<String, Object>> a;
    public final boolean b;

    public Snapshot(List<Map<String, Object>> a, boolean b) { this.a = a; this.b = b; }
}
