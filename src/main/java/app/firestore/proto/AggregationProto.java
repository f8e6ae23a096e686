/*
 * A plain holder for one aggregation. newBuilder wraps a fresh message in a ProtoBuilder, and the
 * static setters write its fields directly.
 */
package app.firestore.proto;

/** One aggregation, a count, sum or avg, under an alias. */
public class AggregationProto {
    public String alias;
    public CountProto count;
    public SumProto sum;
    public AvgProto avg;

    /**
     * The builder owns the new message; b() hands it back once the fields are set.
     */
    public static ProtoBuilder newBuilder() { return new ProtoBuilder(new AggregationProto()); }
    public static void setAlias(AggregationProto p, String v) { p.alias = v; }
    public static void setCount(AggregationProto p, CountProto v) { p.count = v; }
    public static void setSum(AggregationProto p, SumProto v) { p.sum = v; }
    public static void setAvg(AggregationProto p, AvgProto v) { p.avg = v; }
}
