// Stand-in for the auth plugin's pigeon error: a code and a message.
package io.flutter.plugins.firebase.auth;

public class FlutterError extends RuntimeException {
    public final String code;

    public FlutterError(String c, String m) { super(m); code = c; }
}
