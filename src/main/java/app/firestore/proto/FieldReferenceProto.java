/*
 * Holds a field path: newBuilder wraps a fresh message, and setFieldPath writes the path directly.
 */
package app.firestore.proto;

/** A document field by path. */
public class FieldReferenceProto {
    public String fieldPath;

    public static ProtoBuilder newBuilder() { return new ProtoBuilder(new FieldReferenceProto()); }
    public static void setFieldPath(FieldReferenceProto p, String v) { p.fieldPath = v; }
}
