// Stand-in for CameraX's Preview.SurfaceProvider (outside library).
package camera;

public interface SurfaceSupplier {
    void onSurfaceRequested(PreviewSurfaceRequest request);
}
