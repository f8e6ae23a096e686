// Stand-in for Firestore's AggregateQuery: a query (b) and its aggregations (c), run by a client (a).
package com.google.firebase.firestore;

import app.bridge.DispatchTask;
import com.google.android.gms.tasks.*;
import java.util.*;

public class e_2 {
    public final Object a, b;
    public final List<d_2> c;

    public e_2(Object client, Object query, List<d_2> fields) { a = client; b = query; c = fields; }

    public Task<f> a(g_2 source) {
        TaskCompletionSource<Object> result = new TaskCompletionSource<>();
        new DispatchTask(a, b, c, result, 6).run();
        return result.getTask().continueWith(t -> new f((Map<?, ?>) t.getResult()));
    }
}
