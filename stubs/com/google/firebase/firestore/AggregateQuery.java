// Stand-in for Firestore's AggregateQuery: a query (b) and its aggregations (c), run by a client (a).
package com.google.firebase.firestore;

import app.bridge.DispatchTask;
import com.google.android.gms.tasks.*;
import java.util.*;

public class AggregateQuery {
    public final Object a, b;
    public final List<AggregateField> c;

    public AggregateQuery(Object client, Object query, List<AggregateField> fields) { a = client; b = query; c = fields; }

    public Task<AggregateQuerySnapshot> get(AggregateSource source) {
        TaskCompletionSource<Object> result = new TaskCompletionSource<>();
        new DispatchTask(a, b, c, result, 6).run();
        return result.getTask().continueWith(t -> new AggregateQuerySnapshot((Map<?, ?>) t.getResult()));
    }
}
