/*
 * Built through ProtoBuilder like the other messages; the setters change the held message
 * directly.
 */
package app.firestore.proto;

import java.util.*;

/** A query and the aggregations to compute over its results. */
public class StructuredAggregationQueryProto {
    public Object structuredQuery;
    /**
     * Starts empty. addAllAggregations appends, so calling it twice keeps the entries of both
     * lists in order.
     */
    public final List<AggregationProto> aggregations = new ArrayList<>();

    public static ProtoBuilder newBuilder() { return new ProtoBuilder(new StructuredAggregationQueryProto()); }
    public static void setStructuredQuery(StructuredAggregationQueryProto p, Object v) { p.structuredQuery = v; }
    public static void addAllAggregations(StructuredAggregationQueryProto p, List<AggregationProto> v) { p.aggregations.addAll(v); }
}
