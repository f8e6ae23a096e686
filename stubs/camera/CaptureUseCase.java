// Stand-in for CameraX's image capture use case (a target class marker).
package camera;

public final class CaptureUseCase {}
