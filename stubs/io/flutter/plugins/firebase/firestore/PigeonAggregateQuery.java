// Stand-in for the plugin's AggregateQuery spec: type (a) and field (b).
package io.flutter.plugins.firebase.firestore;

public class PigeonAggregateQuery {
    public final PigeonAggregateType a;
    public final String b;

    public PigeonAggregateQuery(PigeonAggregateType a, String b) { this.a = a; this.b = b; }
}
