// Stand-in for the plugin's AggregateQuery spec: type (a) and field (b).
package io.flutter.plugins.firebase.firestore;

public class k_2 {
    public final n_2 a;
    public final String b;

    public k_2(n_2 a, String b) { this.a = a; this.b = b; }
}
