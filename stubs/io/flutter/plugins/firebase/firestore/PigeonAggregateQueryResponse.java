// Stand-in for the plugin's AggregateQueryResponse: type (a), field (b), value (c).
package io.flutter.plugins.firebase.firestore;

public class PigeonAggregateQueryResponse {
    public PigeonAggregateType a;
    public String b;
    public Double c;

    public void a(PigeonAggregateType type) {
        if (type == null) throw new IllegalStateException("Nonnull field \"type\" is null.");
        a = type;
    }
}
