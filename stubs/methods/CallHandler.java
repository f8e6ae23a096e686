// Stand-in for Flutter's MethodChannel.MethodCallHandler.
package methods;

public interface CallHandler { void onMethodCall(RequestCallback call, CameraSession result); }
