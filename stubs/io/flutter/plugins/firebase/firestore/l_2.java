// Stand-in for the plugin's AggregateQueryResponse: type (a), field (b), value (c).
package io.flutter.plugins.firebase.firestore;

public class l_2 {
    public n_2 a;
    public String b;
    public Double c;

    public void a(n_2 type) {
        if (type == null) throw new IllegalStateException("Nonnull field \"type\" is null.");
        a = type;
    }
}
