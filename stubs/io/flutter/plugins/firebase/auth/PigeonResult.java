// Stand-in for the plugin host's pigeon result: a(result) answers success, b(error) answers failure.
package io.flutter.plugins.firebase.auth;

public interface PigeonResult {
    void a(Object result);

    void b(Throwable error);
}
