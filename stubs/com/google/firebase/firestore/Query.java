// Stand-in for a Firestore Query loaded from a bundle with the documents it matches.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.*;
import java.util.*;

public class Query {
    public final List<Map<String, Object>> documents;

    public Query(List<Map<String, Object>> documents) { this.documents = documents; }

    /** Gets the results from a source: DEFAULT, SERVER or CACHE. */
    public Task<QuerySnapshot> c(String source) { return Tasks.forResult(new QuerySnapshot(documents, source.equals("CACHE"))); }
}
