// Stand-in for Firestore's AggregateQuerySnapshot: the values by alias.
package com.google.firebase.firestore;

import java.util.Map;

public class AggregateQuerySnapshot {
    private final Map<?, ?> data;

    public AggregateQuerySnapshot(Map<?, ?> data) { this.data = data; }
    public long a() { return ((Number) get(new CountAggregateField())).longValue(); }
    /**
     * An unrequested field gives null here, while Firestore throws IllegalArgumentException.
     */
    public Object get(AggregateField field) { return data.get(field.c); }
    public Double c(AverageAggregateField field) { Object v = get(field); return v == null ? null : ((Number) v).doubleValue(); }
}
