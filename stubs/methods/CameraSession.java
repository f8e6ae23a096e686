// Stand-in for Flutter's MethodChannel.Result as the handler receives it.
package methods;

public interface CameraSession {}
