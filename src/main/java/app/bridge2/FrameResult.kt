package app.bridge2

import android.media.Image

import app.core.support.DelegatingWrapper

import camera.AnalysisFrame

import vision.VisionImage

/**
 * Success side of one frame's detection: the barcode records become maps for the session's
 * onResult (only when there are some), and the frame is closed either way.
 */
class FrameResult(val session: CameraSession, val frame: AnalysisFrame, val image: VisionImage, @Suppress("UNUSED_PARAMETER") mediaImage: Image) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The result must be a List. Each element is wrapped for toMap as it is.
        val barcodes = (result as List<*>).map { toMap(DelegatingWrapper(it, 0)) }
        if (barcodes.isNotEmpty()) session.onResult(barcodes, image.width, image.height)
        // The frame closes after onResult returns, and it also closes when no barcode was found.
        frame.close()
    }

    /**
     * corners and size stay null when the barcode has none. Coordinates become Doubles: corner (3,
     * 4) gives x 3.0, y 4.0.
     */
    private fun toMap(b: DelegatingWrapper): Map<String, Any?> = mapOf(
        "rawValue" to b.rawText,
        "displayValue" to b.displayValue,
        "rawBytes" to b.rawBytes,
        "format" to b.format,
        "type" to b.formatId,
        "corners" to b.cornerPoints?.map { mapOf("x" to it.x.toDouble(), "y" to it.y.toDouble()) },
        "size" to b.boundingBox?.let { mapOf("width" to it.width().toDouble(), "height" to it.height().toDouble()) },
    )
}
