/*
 * Holds one deferred action as a Runnable over a single untyped argument. kind selects a branch in
 * run(), which casts payload to the type that branch needs. The branches cover a stream reaching
 * the open state, an online-state timeout, rethrowing internal errors, delayed and storage tasks,
 * writing a string queue to preferences, camera open and reopen bookkeeping, batched callback
 * delivery and loading an emoji typeface. The typeface branch is the longest: it retrieves font
 * info, builds a typeface and metadata inside trace sections, and reports the outcome to the
 * loader's callback under its lock before cleaning up.
 */
package app.dispatch

import activity.PendingRunner
import activity.ReportNotifier

import android.content.SharedPreferences
import android.graphics.Typeface
import android.hardware.camera2.CameraDevice
import android.os.Trace
import android.util.Log

import androidx.camera.core.impl.OnlineStateTracker
import androidx.core.util.Preconditions

import camera.CallbackBatcher
import camera.CameraDriver
import camera.CameraStateCallback
import camera.CaptureSession
import camera.DriverState

import channels.StreamSink

import checks.Checks

import compat.AvailabilityForwarder

import core.ConnectionState
import core.DelayedTask

import emoji.FontMetadataLoader

import io.flutter.embedding.engine.FlutterJNI

import java.nio.MappedByteBuffer
import java.util.ArrayDeque
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.ScheduledFuture

import loader.EngineLoader

import mapping.FileMapper

import metadata.EmojiMetadata

import parsing.MetadataReader

import prefs.PreferencesQueue

import reopen.ReopenTask

import scanner.ScanState

import service.IntentRequest

import tracing.TraceUtil

import typeface.TypefaceFactory

import util.LogUtil
import util.WorkQueue

import wrappers.InitTask
import wrappers.StreamCallback

/** Runs one of several actions on [payload], picked by [kind]. */
class TaskRunner(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Any kind outside 0 to 18 treats payload as a StreamSink and emits null to it.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Marks the stream Open and notifies its listener before any health check is
                // scheduled.
                val stream = payload as StreamCallback; val owner = stream.owner as RemoteStream
                LogUtil.debug(owner.javaClass.simpleName, "(%x) Stream is open", System.identityHashCode(owner))
                owner.state = StreamState.Open
                owner.listener.onOpen()
                // A health check is enqueued only when none is held, so repeated open
                // notifications do not stack delayed checks.
                if (owner.healthCheck == null) owner.healthCheck = owner.workerQueue.enqueueAfterDelay(
                    owner.timerId,
                    RemoteStream.CHECK_DELAY_MS,
                    StreamAction(owner, 1)
                )
            }
            1 -> {
                val onlineStateTracker = payload as OnlineStateTracker
                // The timer reference is cleared first, since this run is that timer firing. The
                // assertion then requires the state to still be UNKNOWN, because any other
                // transition should have cancelled the timer.
                onlineStateTracker.onlineStateTimer = null
                Checks.hardAssert(
                    "Timer should be canceled if we transitioned to a different state.",
                    onlineStateTracker.state === ConnectionState.UNKNOWN
                )
                Locale.ENGLISH
                // Logs the warning, then sets the state to OFFLINE and broadcasts it.
                onlineStateTracker.logClientOfflineWarning("Backend didn't respond within 10 seconds\n"); onlineStateTracker.setAndBroadcastState(ConnectionState.OFFLINE)
            }
            2 -> {
                val throwable = payload as Throwable
                // This branch always throws. An OutOfMemoryError stays an Error, with the original
                // attached as its cause; any other throwable is wrapped in RuntimeException.
                if (throwable is OutOfMemoryError) {
                    val outOfMemoryError: OutOfMemoryError = java.lang.OutOfMemoryError(
                        "Firestore (25.1.3) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data."
                    )
                    outOfMemoryError.initCause(throwable); throw outOfMemoryError
                }
                throw RuntimeException(
                    "Internal error in Cloud Firestore (25.1.3).",
                    throwable
                )
            }
            3 -> {
                val delayedStartFactory = payload as DelayedTask
                (delayedStartFactory.queue as WorkQueue).checkThread()
                if (delayedStartFactory.scheduledFuture as ScheduledFuture<*>? != null) {
                    delayedStartFactory.markDone(); (delayedStartFactory.task as Runnable).run()
                }
            }
            4 -> {
                val storageTask = payload as com.google.firebase.storage.StorageTask
                try {
                    storageTask.run()
                } finally {
                    // ensureFinalState runs even if run throws, and the exception still propagates
                    // afterwards.
                    storageTask.ensureFinalState()
                }
            }
            5 -> {
                val textureRemoval = payload as PendingRunner
                val onFlutterUiDisplayed = textureRemoval.pending
                // Runs the pending callback and then clears it, so a second run finds null and
                // does nothing.
                if (onFlutterUiDisplayed != null) {
                    onFlutterUiDisplayed.run(); textureRemoval.pending = null
                }
            }
            6 -> {
                ReportNotifier.fire(payload as ReportNotifier)
            }
            7 -> {
                (payload as ScanState).busy = false
            }
            8 -> {
                (payload as io.flutter.plugin.platform.PlatformViewsController).finishFrame(false)
            }
            9 -> {
                (((payload as InitTask).loader as EngineLoader).flutterJni as FlutterJNI).prefetchDefaultFontManager()
            }
            10 -> {
                val repository = payload as PreferencesQueue
                // Under the queue's lock, entries are joined in deque order, each one followed by
                // the separator. For example, entries "a" and "b" with separator "," are stored as
                // "a,b,". commit() writes synchronously, so this thread waits for the write.
                synchronized(repository.queue as ArrayDeque<String>) {
                    val stringBuilder = StringBuilder()
                    val queue = (repository.queue as ArrayDeque<String>)
                    for (entry in queue) {
                        stringBuilder.append(entry)
                        stringBuilder.append(repository.separator as String)
                    }
                    (repository.preferences as SharedPreferences).edit().putString(
                        repository.queueKey as String,
                        stringBuilder.toString()
                    ).commit()
                }
            }
            11 -> {
                val taskCompletionSource = payload as IntentRequest
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + taskCompletionSource.intent.action + " finishing."
                )
                // trySetResult completes with null and does not throw if the task already has a
                // result, so this timeout and a late completion do not conflict.
                taskCompletionSource.taskSource.trySetResult(null)
            }
            12 -> {
                val openCameraConfigAndCloseTask = payload as CameraDriver
                // Both flags are cleared before the state is examined.
                openCameraConfigAndCloseTask.configAndCloseRunning = false; openCameraConfigAndCloseTask.configAndCloseQueued = false
                openCameraConfigAndCloseTask.debugLog(
                    "OpenCameraConfigAndClose is done, state: " + openCameraConfigAndCloseTask.state,
                    null
                )
                // Branches on the state enum's ordinal. Ordinals 1 and 4 assert that no sessions
                // are still releasing and then finish the close. Ordinal 6 schedules a reopen when
                // errorCode is nonzero and calls tryOpen(false) when it is zero. Any other ordinal
                // is only logged.
                val ordinal = openCameraConfigAndCloseTask.state.ordinal
                if (ordinal != 1) {
                    if (ordinal == 4) {
                        Preconditions.checkState(null, openCameraConfigAndCloseTask.releasingSessions.isEmpty()); openCameraConfigAndCloseTask.finishClose()
                    } else if (ordinal != 6) {
                        openCameraConfigAndCloseTask.debugLog(
                            "OpenCameraConfigAndClose finished while in state: " + openCameraConfigAndCloseTask.state,
                            null
                        )
                    } else {
                        val errorCode = openCameraConfigAndCloseTask.errorCode
                        if (errorCode != 0) {
                            openCameraConfigAndCloseTask.debugLog(
                                "OpenCameraConfigAndClose in error: " + CameraDriver.errorName(errorCode),
                                null
                            ); openCameraConfigAndCloseTask.stateCallback.scheduleReopen()
                        } else {
                            openCameraConfigAndCloseTask.tryOpen(false)
                        }
                    }
                } else {
                    Preconditions.checkState(null, openCameraConfigAndCloseTask.releasingSessions.isEmpty())
                    openCameraConfigAndCloseTask.finishClose()
                }
            }
            13 -> {
                val cameraDevice = payload as CameraDevice
                // Closes the camera device passed as payload.
                cameraDevice.close()
            }
            14 -> {
                val retryTask = payload as ReopenTask
                // A cancelled task does nothing. Otherwise the driver must be in one of the two
                // reopening states, and shouldForceOpen chooses between a forced open and a normal
                // open, both called with true.
                if (!retryTask.cancelled) {
                    Preconditions.checkState(
                        null,
                        (retryTask.callback as CameraStateCallback).driver.state === DriverState.REOPENING || (retryTask.callback as CameraStateCallback).driver.state === DriverState.REOPENING_QUIRK
                    )
                    if ((retryTask.callback as CameraStateCallback).shouldForceOpen()) {
                        (retryTask.callback as CameraStateCallback).driver.tryForceOpen(true)
                    } else {
                        (retryTask.callback as CameraStateCallback).driver.tryOpen(true)
                    }
                }
            }
            15 -> {
                val meteringRepeatingSession = payload as CallbackBatcher
                // Dispatches the batch under the lock. The finally block clears it even if
                // dispatch throws, so the same callbacks are not dispatched a second time.
                synchronized(meteringRepeatingSession.lock) {
                    if (!meteringRepeatingSession.pending.isEmpty()) {
                        try {
                            meteringRepeatingSession.dispatchAll(meteringRepeatingSession.pending)
                        } finally {
                            meteringRepeatingSession.pending.clear()
                        }
                    }
                }
            }
            16 -> {
                // Each session's onClosed receives the session itself, in the set's insertion
                // order.
                for (session in (payload as LinkedHashSet<*>)) {
                    (session as CaptureSession).onClosed(session)
                }
            }
            // Forwards the access-priority change to the forwarder's target.
            17 -> {
                (payload as AvailabilityForwarder).target.onCameraAccessPrioritiesChanged()
            }
            18 -> {
                loadEmojiTypeface()
            }

            else -> {
                (payload as StreamSink).emit(null)
            }
        }
    }

    /**
     * Returns at once if no callback is registered. Otherwise it retrieves the font info, builds
     * the typeface and the metadata from the mapped file, and reports success or failure to the
     * callback. cleanUp runs on both paths.
     */
    private fun loadEmojiTypeface() {
        val emojiCompatHelperApi19OutstandingPlus =
            payload as FontMetadataLoader
        // The callback is checked under the loader's lock, the same lock used when the outcome is
        // reported.
        synchronized(emojiCompatHelperApi19OutstandingPlus.lock) {
            if (emojiCompatHelperApi19OutstandingPlus.callback == null) {
                return
            }
        }
        try {
            val fontInfo = emojiCompatHelperApi19OutstandingPlus.retrieveFontInfo()
            // A resultCode of 2 makes this thread acquire and release the lock once before the
            // result check. Any nonzero code then throws, so a code of 2 also ends in onFailed.
            if (fontInfo.resultCode == 2) {
                val lock = emojiCompatHelperApi19OutstandingPlus.lock
                // Only waits until the current holder of the lock lets go of it.
                synchronized(lock) { }
            }
            if (fontInfo.resultCode != 0) {
                // This exception is caught by the outer catch below and reported through onFailed.
                throw RuntimeException("fetchFonts result is not OK. (" + fontInfo.resultCode + ")")
            }
            var metadata: EmojiMetadata
            try {
                val systemDelegate = TraceUtil.apiLevel
                // Two trace sections nest here. The inner finally ends the MetadataRepo section
                // and the outer finally ends the buildTypeface section, so the begin and end calls
                // stay paired even when building throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface: Typeface? =
                    TypefaceFactory.impl.createFromFonts(
                        emojiCompatHelperApi19OutstandingPlus.context,
                        arrayOf(fontInfo), 0
                    )
                val buffer: MappedByteBuffer? = FileMapper.map(
                    emojiCompatHelperApi19OutstandingPlus.context,
                    fontInfo.uri
                )
                // A null typeface or a null mapped buffer throws, and that failure reaches
                // onFailed.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    metadata = EmojiMetadata(typeface, MetadataReader.read(buffer))
                } finally {
                    val systemDelegate2 = TraceUtil.apiLevel
                    Trace.endSection()
                }
            } finally {
                val systemDelegate2 = TraceUtil.apiLevel
                Trace.endSection()
            }
            // The callback is read again under the lock because it may have become null since the
            // first check. In that case nothing is notified, but cleanUp still runs.
            synchronized(emojiCompatHelperApi19OutstandingPlus.lock) {
                val callback = emojiCompatHelperApi19OutstandingPlus.callback
                callback?.onLoaded(metadata)
            }
            emojiCompatHelperApi19OutstandingPlus.cleanUp()
        } catch (thr: Throwable) {
            synchronized(emojiCompatHelperApi19OutstandingPlus.lock) {
                val callback = emojiCompatHelperApi19OutstandingPlus.callback
                callback?.onFailed(thr)
            }
            emojiCompatHelperApi19OutstandingPlus.cleanUp()
        }
    }
}
