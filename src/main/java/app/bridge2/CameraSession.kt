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
    /**
     * Reads and writes go straight to ScanState.busy, so both names always agree.
     */
    var isProcessing: Boolean
        get() = busy
        set(value) {
            busy = value
        }

    companion object {
        /** Plain ARGB_8888 copy of the bitmap, a separate bitmap, as the caller recycles the source. */
        @JvmStatic
        fun transformBitmap(bitmap: Bitmap): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)
    }
}
