// Stand-in for the plugin's PigeonGetOptions: source (a) and server timestamp behaviour (b), as pigeon names.
package io.flutter.plugins.firebase.firestore;

public class B_2 {
    public final String a, b;

    public B_2(String a, String b) { this.a = a; this.b = b; }
}
