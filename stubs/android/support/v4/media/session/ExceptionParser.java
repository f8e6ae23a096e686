// Stand-in for the auth plugin's exception parser: an exception becomes a pigeon error.
package android.support.v4.media.session;

import io.flutter.plugins.firebase.auth.FlutterError;

public class ExceptionParser {
    public static FlutterError parseException(Exception e) {
        return e instanceof FlutterError ? (FlutterError) e : new FlutterError("unknown", e.getMessage());
    }
}
