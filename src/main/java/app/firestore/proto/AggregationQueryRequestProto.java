/*
 * A request message built in place: the static setters assign fields on the message that the
 * ProtoBuilder holds.
 */
package app.firestore.proto;

/** The RunAggregationQuery request: parent resource and aggregation query. */
public class AggregationQueryRequestProto {
    /**
     * One shared empty instance, the kind of default instance a ProtoMarshaller is built from.
     */
    private static final AggregationQueryRequestProto DEFAULT = new AggregationQueryRequestProto();
    public String parent;
    public StructuredAggregationQueryProto structuredAggregationQuery;

    public static AggregationQueryRequestProto getDefaultInstance() { return DEFAULT; }
    /**
     * Each call wraps a new message, so separate builds never share state.
     */
    public static ProtoBuilder newBuilder() { return new ProtoBuilder(new AggregationQueryRequestProto()); }
    public static void setParent(AggregationQueryRequestProto p, String v) { p.parent = v; }
    public static void setStructuredAggregationQuery(AggregationQueryRequestProto p, StructuredAggregationQueryProto v) { p.structuredAggregationQuery = v; }
}
