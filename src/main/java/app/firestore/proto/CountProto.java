/*
 * A count has no fields, so one shared instance serves every use.
 */
package app.firestore.proto;

/** A count aggregation. */
public class CountProto {
    private static final CountProto DEFAULT = new CountProto();

    public static CountProto getDefaultInstance() { return DEFAULT; }
}
