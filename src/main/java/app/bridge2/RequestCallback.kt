package app.bridge2

import camera.PreviewSurfaceRequest

import io.flutter.view.TextureRegistry

/** Producer callback for one preview request; the host stand-in never cleans a surface up, so nothing is kept. */
class RequestCallback(@Suppress("UNUSED_PARAMETER") request: PreviewSurfaceRequest, @Suppress("UNUSED_PARAMETER") kind: Int) :
    TextureRegistry.SurfaceProducer.Callback
