// Stand-in for the scanner plugin's camera start parameters (outside library).
package results;

public class CameraStartInfo {
    public double width, height;
    public long textureId;
    public int naturalOrientation, sensorOrientation, torchState, cameraCount, cameraDirection;
    public boolean handlesCropAndRotation;
}
