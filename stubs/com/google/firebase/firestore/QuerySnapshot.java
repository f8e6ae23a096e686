// Stand-in for Firestore's QuerySnapshot.
package com.google.firebase.firestore;

import java.util.*;

public class QuerySnapshot extends Snapshot {
    public QuerySnapshot(List<Map<String, Object>> a, boolean b) { super(a, b); }
}
