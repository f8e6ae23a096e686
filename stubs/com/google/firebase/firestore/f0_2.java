// Stand-in for a Firestore Query loaded from a bundle with the documents it matches.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.*;
import java.util.*;

public class f0_2 {
    public final List<Map<String, Object>> documents;

    public f0_2(List<Map<String, Object>> documents) { this.documents = documents; }

    /** Gets the results from a source: DEFAULT, SERVER or CACHE. */
    public Task<i0_2> c(String source) { return Tasks.forResult(new i0_2(documents, source.equals("CACHE"))); }
}
