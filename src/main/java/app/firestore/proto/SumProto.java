/*
 * A sum aggregation: newBuilder wraps a fresh message, and setField writes its field reference.
 */
package app.firestore.proto;

/** A sum over a field. */
public class SumProto {
    public FieldReferenceProto field;

    public static ProtoBuilder newBuilder() { return new ProtoBuilder(new SumProto()); }
    public static void setField(SumProto p, FieldReferenceProto v) { p.field = v; }
}
