/*
 * Each override only queues a DispatchTask on the executor and returns at once. The task holds
 * this holder, the session, the request and the third argument. The work for the event runs later,
 * on whatever thread the executor uses.
 */
package app.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import app.bridge.DispatchTask
import java.util.concurrent.Executor

/** Hands [callback]'s capture events to [executor], as DispatchTask kinds 12-14. */
class CaptureCallbackHolder(@JvmField val callback: CameraCaptureSession.CaptureCallback, private val executor: Executor) :
    CameraCaptureSession.CaptureCallback() {
    /**
     * Kind 12 carries the total result of a completed capture.
     */
    override fun onCaptureCompleted(s: CameraCaptureSession, r: CaptureRequest, t: TotalCaptureResult) =
        executor.execute(DispatchTask(this, s, r, t, 12))

    override fun onCaptureProgressed(s: CameraCaptureSession, r: CaptureRequest, p: CaptureResult) =
        executor.execute(DispatchTask(this, s, r, p, 13))

    /**
     * Kind 14 carries the failure in the slot that holds the result for the other kinds.
     */
    override fun onCaptureFailed(s: CameraCaptureSession, r: CaptureRequest, f: CaptureFailure) =
        executor.execute(DispatchTask(this, s, r, f, 14))
}
