// Stand-in for CameraX's image analysis use case (a target class marker).
package camera;

public final class AnalysisUseCase {}
