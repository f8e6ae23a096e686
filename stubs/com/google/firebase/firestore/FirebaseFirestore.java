// Stand-in for a Firestore instance: context (b), database id (c), persistence key (d), bundle-loaded named queries.
package com.google.firebase.firestore;

import android.content.Context;
import com.google.android.gms.tasks.*;
import java.util.*;

public class FirebaseFirestore {
    public final Context b;
    public final String c, d;
    public final Map<String, Query> namedQueries = new HashMap<>();
    public boolean terminated;

    public FirebaseFirestore(Context b, String c, String d) { this.b = b; this.c = c; this.d = d; }
    public Task<Query> f(String name) { return Tasks.forResult(namedQueries.get(name)); }
    public Task<Void> j() { terminated = true; return Tasks.forResult(null); }
}
