// Stand-in for Flutter's MethodChannel.Result replies.
package replies;

public interface ReplySink extends methods.CameraSession {
    void success(Object result);
    void notImplemented();
}
