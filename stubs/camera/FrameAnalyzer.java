// Stand-in for CameraX's ImageAnalysis.Analyzer (outside library).
package camera;

public interface FrameAnalyzer {
    void analyze(AnalysisFrame frame);
}
