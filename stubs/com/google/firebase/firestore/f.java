// Stand-in for Firestore's AggregateQuerySnapshot: the values by alias.
package com.google.firebase.firestore;

import java.util.Map;

public class f {
    private final Map<?, ?> data;

    public f(Map<?, ?> data) { this.data = data; }
    public long a() { return ((Number) b(new b_2())).longValue(); }
    public Object b(d_2 field) { return data.get(field.c); }
    public Double c(a_2 field) { Object v = b(field); return v == null ? null : ((Number) v).doubleValue(); }
}
