/*
 * An average aggregation: newBuilder wraps a fresh message, and setField sets its field reference
 * in place.
 */
package app.firestore.proto;

/** An average over a field. */
public class AvgProto {
    public FieldReferenceProto field;

    public static ProtoBuilder newBuilder() { return new ProtoBuilder(new AvgProto()); }
    public static void setField(AvgProto p, FieldReferenceProto v) { p.field = v; }
}
