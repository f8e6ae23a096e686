// Stand-in for the plugin's PigeonGetOptions: source (a) and server timestamp behaviour (b), as pigeon names.
package io.flutter.plugins.firebase.firestore;

public class PigeonGetOptions {
    public final String a, b;

    public PigeonGetOptions(String a, String b) { this.a = a; this.b = b; }
}
