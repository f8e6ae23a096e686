package app.firestore.proto;

import java.util.*;

/** The RunAggregationQuery response: each aggregation's value by alias. */
public class AggregationQueryResponseProto {
    private static final AggregationQueryResponseProto DEFAULT = new AggregationQueryResponseProto();
    /**
     * Starts empty. The map is never replaced, only filled.
     */
    public final Map<String, Object> aggregateFields = new HashMap<>();

    public static AggregationQueryResponseProto getDefaultInstance() { return DEFAULT; }
}
