package app.bridge2

import android.content.Context
import android.graphics.Bitmap

import config.DetectionSpeed

import scanner.ScanState
import scanner.Scanner

/**
 * The scanner's camera state that MultiCallback.analyze reads. isProcessing is ScanState.busy,
 * so the TaskRunner 7 posted after detectionTimeout clears what analyze set.
 */
class CameraSession(
    val context: Context,
    var detector: Scanner?,
    val onResult: (List<Map<String, Any?>>, Int, Int) -> Unit,
    val onError: (String) -> Unit,
) : ScanState() {
    var useYuvConverter = false
    var detectionSpeed = DetectionSpeed.NORMAL
    var detectionTimeout = 250L
    var isProcessing: Boolean
        get() = busy
        set(value) {
            busy = value
        }

    companion object {
        /** Inverted copy of the bitmap, so light-on-dark codes read as dark-on-light. */
        @JvmStatic
        fun transformBitmap(bitmap: Bitmap): Bitmap {
            val w = bitmap.width
            val h = bitmap.height
            val px = IntArray(w * h)
            bitmap.getPixels(px, 0, w, 0, 0, w, h)
            for (i in px.indices) px[i] = px[i] xor 0xFFFFFF
            return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888)
        }
    }
}
