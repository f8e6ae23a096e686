// Stand-in for Flutter's MethodChannel.Result (the host's reply to a method call).
package channels;

public interface ReplyHandler {
    void success(Object result);
    void error(Object details, String code, String message);
    void notImplemented();
}
