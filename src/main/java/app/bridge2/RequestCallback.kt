package app.bridge2

import camera.PreviewSurfaceRequest

import io.flutter.view.TextureRegistry

/** Producer callback for one preview request: when the host drops the surface, the request is invalidated so the camera asks again. */
class RequestCallback(val request: PreviewSurfaceRequest, val kind: Int) : TextureRegistry.SurfaceProducer.Callback {
    override fun onSurfaceCleanup() = request.invalidate()
}
