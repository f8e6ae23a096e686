/*
 * Holds one deferred action as a Runnable. The constructor stores an integer selector and two
 * untyped arguments, and run() later casts those arguments to the types the selected branch
 * expects and does that branch's work. The branches are independent of one another. They cover
 * stream header and close logging, network callback removal and stream restarts, completing Play
 * services task sources, clearing plugin caches, scanner replies, camera session bookkeeping and
 * surface release. Each instance runs only the branch its selector names, and no state passes
 * between branches.
 */
package app.dispatch

import activity.BackDispatcher
import activity.BackObserver
import activity.HostActivity

import adapters.FutureAdapter

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.net.ConnectivityManager
import android.view.Surface

import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.SessionErrorListener
import androidx.camera.core.impl.UseCaseAttachInfo

import camera.CameraDriver
import camera.CaptureResultDispatcher
import camera.ControlSession
import camera.ResultListener

import chaining.FutureChain

import channels.ReplyHandler
import channels.StreamSink

import checks.Checks

import codec.MessageCodec

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SnapshotListener

import core.ConnectionState

import futures.FutureCompleter

import headers.CallStatus
import headers.HeaderKey
import headers.HeaderSet

import intents.IntentHandler

import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentLinkedQueue

import layoutinfo.LayoutInfo

import lifecycle.LifecycleTracker

import model.EventData

import netinfo.NetworkInfoStream

import network.ConnectivityCallback
import network.ConnectivityReceiver

import persistence.LocalPersistence

import registry.ListenerRegistry

import resolvers.SequenceResolver

import results.CameraStartInfo

import scanner.AlreadyStartedException
import scanner.CameraErrorException
import scanner.EventStreamHandler
import scanner.NoCameraException
import scanner.ScannerHandler

import service.NetworkWatcher
import service.ResultSource

import util.BlockingTask
import util.LogLevel
import util.LogUtil
import util.PermitExecutor
import util.TimedExecutor

import windowlayout.LayoutChangeCallback

/** Runs one of several actions on [payload] and [token], picked by [type]. */
class ActionRunner(
    @JvmField val type: Int,
    @JvmField val payload: Any?,
    @JvmField val token: Any?,
) : Runnable {
    /**
     * Dispatches on type. Each branch casts payload and token without checks, so pairing a
     * selector with the wrong argument types throws ClassCastException here rather than at
     * construction. Any selector outside 0 to 28 falls to the final branch, which treats the pair
     * as a Surface and a SurfaceTexture.
     */
    override fun run() {
        when (type) {
            0 -> {
                val serverStreamOwner: StreamCallback = payload as StreamCallback
                // Headers are collected and logged only when debug logging is on, so the cast of
                // token and the key walk are skipped otherwise.
                if (LogUtil.isDebugEnabled()) {
                    val obtainBy = HashMap<String, String>()
                    val metadata: HeaderSet = token as HeaderSet
                    val keys: Set<String>
                    // An empty header set becomes an empty key set, so the loop below does nothing
                    // and nothing is logged.
                    if (metadata.count == 0) {
                        keys = Collections.emptySet()
                    } else {
                        val keySet = HashSet<String>(metadata.count)
                        for (i in 0 until metadata.count) {
                            // Each byte becomes one char, as in String(bytes, 0).
                            keySet.add(String(metadata.keyBytes(i), Charsets.ISO_8859_1))
                        }
                        keys = Collections.unmodifiableSet(keySet)
                    }
                    for (key in keys) {
                        // Keys are lowercased with Locale.ENGLISH so the match does not depend on
                        // the device locale. For example, a key "Foo" matches only if
                        // LoggedHeaders.NAMES holds "foo", and the logged map keeps the original
                        // "Foo".
                        if (LoggedHeaders.NAMES.contains(key.lowercase(Locale.ENGLISH))) {
                            obtainBy[key] = metadata.get(HeaderKey(key, HeaderSet.STRING_MARSHALLER)) as String
                        }
                    }
                    // Logs only when at least one listed header was found. The identity hash
                    // printed in hex ties this line to the other log lines for the same stream
                    // object.
                    if (!obtainBy.isEmpty()) {
                        val stream = serverStreamOwner.owner as RemoteStream
                        LogUtil.debug(
                            stream.javaClass.simpleName,
                            "(%x) Stream received headers: %s",
                            System.identityHashCode(stream),
                            obtainBy
                        )
                    }
                }
            }

            1 -> {
                val serverStreamOwner: StreamCallback = payload as StreamCallback
                val status: CallStatus = token as CallStatus
                // A successful status is logged at debug level and any other status at warn level;
                // both paths then go on to close the stream.
                val isOk = status.isOk()
                val stream = serverStreamOwner.owner as RemoteStream
                if (isOk) {
                    LogUtil.debug(
                        stream.javaClass.simpleName,
                        "(%x) Stream closed.",
                        System.identityHashCode(stream)
                    )
                } else {
                    LogUtil.warn(
                        stream.javaClass.simpleName,
                        "(%x) Stream closed with status: %s.",
                        System.identityHashCode(stream), status
                    )
                }
                // A stream that was never started fails this hard assertion before close is
                // reached.
                Checks.hardAssert(
                    "Can't handle server close on non-started stream!",
                    stream.isStarted()
                )
                // The stream is closed with the Error state and the received status, even when
                // that status is OK.
                stream.close(StreamState.Error, status)
            }

            // Removes a network callback from the watcher's ConnectivityManager; the token must be
            // the same callback object that was registered.
            2 ->
                ((payload as NetworkWatcher).connectivityManager as ConnectivityManager)
                    .unregisterNetworkCallback(token as ConnectivityCallback)

            // Removes a broadcast receiver from the watcher's context; Android throws
            // IllegalArgumentException if that receiver is not currently registered.
            3 ->
                ((payload as NetworkWatcher).context as Context)
                    .unregisterReceiver(token as ConnectivityReceiver)

            4 -> {
                val store = payload as NetworkStore
                val status = token as NetworkStatus
                val isReachable = status.equals(NetworkStatus.REACHABLE)
                val tracker = store.onlineStateTracker
                // Restarts only while networkEnabled is set and the new status does not just
                // confirm the tracked state. REACHABLE while ONLINE is skipped, and so is
                // UNREACHABLE while OFFLINE. For example, REACHABLE while the tracker reads
                // OFFLINE passes both clauses and restarts, and any status other than these two
                // values also passes both clauses.
                if ((!isReachable || !tracker.state.equals(ConnectionState.ONLINE))
                    && (!status.equals(NetworkStatus.UNREACHABLE) || !tracker.state.equals(ConnectionState.OFFLINE))
                    && store.networkEnabled
                ) {
                    LogUtil.debug("RemoteStore", "Restarting streams for network reachability change.")
                    // The steps run in a fixed order: clear networkEnabled, stop the streams,
                    // reset the tracker to UNKNOWN, call inhibitBackoff on the write stream and
                    // then the watch stream, and only then start the streams again.
                    store.networkEnabled = false
                    store.stopStreams()
                    tracker.updateState(ConnectionState.UNKNOWN)
                    store.writeStream.inhibitBackoff()
                    store.watchStream.inhibitBackoff()
                    store.startStreams()
                }
            }

            5 -> {
                val taskCompletionSource = payload as TaskCompletionSource<Any?>
                val callable = token as Callable<*>
                try {
                    // Whatever the callable returns, null included, becomes the task result.
                    taskCompletionSource.setResult(callable.call())
                } catch (e: Exception) {
                    // A failing callable first completes the source with the exception and then
                    // rethrows it wrapped in RuntimeException, so the thread running this Runnable
                    // sees the failure too.
                    taskCompletionSource.setException(e)
                    throw RuntimeException(e)
                }
            }

            6 -> {
                val task = payload as BlockingTask
                (token as Runnable).run()
                // Releases one permit on the task's semaphore after the runnable returns, so a
                // thread waiting to acquire it resumes only after the work has run.
                task.semaphore.release()
            }

            7 -> {
                val executor = payload as TimedExecutor
                // Records the wall-clock time in epoch milliseconds before the runnable starts, so
                // lastRunTime marks when this run began, not when it ended.
                executor.lastRunTime = Date().time
                (token as Runnable).run()
            }

            8 -> {
                // Works like selector 6, except the permit goes back to the executor's own
                // semaphore once the runnable returns.
                val executor = payload as PermitExecutor
                (token as Runnable).run()
                executor.semaphore.release()
            }

            9 -> {
                val taskCompletionSource: TaskCompletionSource<Any?> =
                    token as TaskCompletionSource<Any?>
                val firestore = payload as FirebaseFirestore
                // On success the source completes with null. Only a FirebaseFirestoreException
                // thrown by the clear is routed into the source.
                try {
                    LocalPersistence.clear(
                        firestore.b,
                        firestore.c,
                        firestore.d
                    )
                    taskCompletionSource.setResult(null)
                } catch (e: com.google.firebase.firestore.FirebaseFirestoreException) {
                    taskCompletionSource.setException(e)
                }
            }

            // Forwards the snapshot, which may be null, to the listener's handler sink.
            10 ->
                (payload as SnapshotListener).handler.sink.emit(token as com.google.firebase.firestore.Snapshot?)

            11 -> {
                val registry = payload as ListenerRegistry
                val listener = token
                // checkNotNull throws NullPointerException for a null token before any structure
                // is touched.
                com.google.android.gms.common.internal.Preconditions.checkNotNull(listener)
                // All three removals happen within a single hold of the task's lock. Removing a
                // listener that is absent from the map or the queue leaves that structure
                // unchanged.
                synchronized((registry.task as com.google.firebase.storage.StorageTask).lock) {
                    (registry.handlerMap as HashMap<Any?, Any?>).remove(listener)
                    (registry.listenerQueue as ConcurrentLinkedQueue<Any?>).remove(listener)
                    LifecycleTracker.shared.remove(listener)
                }
            }

            12 -> {
                val activity = payload as HostActivity
                val dispatcher = token as BackDispatcher
                // Wraps the dispatcher and the activity in one observer and registers it with the
                // activity's lifecycle registry.
                val observer = BackObserver(dispatcher, activity)
                activity.lifecycleRegistry.addObserver(observer)
            }

            13 -> {
                val sink = (payload as NetworkInfoStream).sink as StreamSink?
                if (sink != null) {
                    sink.emit(token as Map<*, *>?)
                }
            }

            14 -> {
                val sink = (payload as EventStreamHandler).sink
                if (sink != null) {
                    // The event is encoded with MessageCodec just before it is emitted; with no
                    // sink, nothing is encoded.
                    sink.emit(MessageCodec.encode(token as EventData?))
                }
            }

            15 -> {
                val handler = payload as ScannerHandler
                val pending = handler.pendingResult
                // The pending result gets the error at most once. It is then cleared, so a later
                // run finds null and does nothing.
                if (pending != null) {
                    pending.error(null, "MOBILE_SCANNER_BARCODE_ERROR", token as String?)
                }
                handler.pendingResult = null
            }

            16 -> {
                val info = token as CameraStartInfo
                // The dimensions go into a nested map. For example, width 1280 and height 720
                // produce "size" mapped to {width=1280, height=720} inside the reply map.
                val size = mapOf(
                    "width" to info.width,
                    "height" to info.height
                )
                val result = mapOf(
                    "textureId" to info.textureId,
                    "size" to size,
                    "naturalDeviceOrientation" to info.naturalOrientation,
                    "handlesCropAndRotation" to info.handlesCropAndRotation,
                    "sensorOrientation" to info.sensorOrientation,
                    "currentTorchState" to info.torchState,
                    "numberOfCameras" to info.cameraCount,
                    "cameraDirection" to info.cameraDirection
                )
                (payload as ReplyHandler).success(result)
            }

            17 -> {
                val exception = payload as Exception
                val reply = token as ReplyHandler
                val code: String
                val message: String
                // The first matching type check decides the code. An exception of none of the
                // three listed types gets the generic code and message.
                if (exception is AlreadyStartedException) {
                    code = "MOBILE_SCANNER_ALREADY_STARTED_ERROR"
                    message = "The scanner was already started."
                } else if (exception is CameraErrorException) {
                    code = "MOBILE_SCANNER_CAMERA_ERROR"
                    message = "An error occurred when opening the camera."
                } else if (exception is NoCameraException) {
                    code = "MOBILE_SCANNER_NO_CAMERA_ERROR"
                    message = "No cameras available."
                } else {
                    code = "MOBILE_SCANNER_GENERIC_ERROR"
                    message = "An unknown error occurred."
                }
                // Replies with a null first argument, followed by the chosen code and message.
                reply.error(null, code, message)
            }

            18 -> {
                val handler = payload as ScannerHandler
                val pending = handler.pendingResult
                if (pending != null) {
                    // Sends the barcode list under "data" with the name "barcode". The pending
                    // result is cleared afterwards whether or not one existed.
                    pending.success(
                        mapOf("name" to "barcode", "data" to token as List<*>?)
                    )
                }
                handler.pendingResult = null
            }

            19 -> {
                val taskCompletionSource = token as TaskCompletionSource<Any?>
                val plugin = payload as io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
                // Any exception from the two clearing calls completes the source with that
                // exception instead of propagating.
                try {
                    plugin.c()
                    io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin.Z.clear()
                    taskCompletionSource.setResult(null)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            20 -> {
                val enabled = payload as Boolean
                val reply = token as io.flutter.plugins.firebase.auth.PigeonResult
                try {
                    // true selects DEBUG and false selects WARN. The reply is then answered with
                    // null, and any failure is sent back through MessageCodec.replyError.
                    LogUtil.level = if (enabled) LogLevel.DEBUG else LogLevel.WARN
                    reply.a(null)
                } catch (e: Exception) {
                    MessageCodec.replyError(reply, e)
                }
            }

            21 -> {
                val plugin = payload as io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin
                val taskCompletionSource = token as TaskCompletionSource<Any?>
                try {
                    val instances = io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin.firestoreInstanceCache as HashMap<Any?, Any?>
                    // The outer lock is the cache map itself. The inner synchronized block on the
                    // same map re-enters it, because Java monitors are reentrant.
                    synchronized(instances) {
                        // Walks a copy, since cached instances are removed inside the loop.
                        for (entry in ArrayList(instances.entries)) {
                            val key = entry.key as FirebaseFirestore
                            // Tasks.await blocks this thread until the task finishes and throws if
                            // the task failed. A throw ends the loop and sends the exception to
                            // the source. Play services rejects this call on the main thread.
                            Tasks.await(key.j())
                            val cache = io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin.firestoreInstanceCache as HashMap<Any?, Any?>
                            synchronized(cache) {
                                // An entry is removed only if it still maps to a non-null value.
                                if (cache.get(key) as io.flutter.plugins.firebase.firestore.InstanceEntry? != null) {
                                    cache.remove(key)
                                }
                            }
                        }
                    }
                    // plugin.f() runs, and the source completes with null, only after every cached
                    // instance has been awaited without error.
                    plugin.f()
                    taskCompletionSource.setResult(null)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            22 -> {
                val callback = payload as LayoutChangeCallback
                val layoutInfo = token as LayoutInfo
                // Hands the layout info to the callback's consumer on whichever thread runs this
                // Runnable.
                callback.consumer.accept(layoutInfo)
            }

            // handle may receive a null intent.
            23 ->
                (payload as IntentHandler).handle(token as Intent?)

            24 -> {
                val taskCompletionSource = token as TaskCompletionSource<Any?>
                val source = payload as ResultSource
                try {
                    // The result of compute goes to the source; an exception from compute
                    // completes the source instead.
                    taskCompletionSource.setResult(source.compute())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            25 -> {
                val control = payload as ControlSession
                // Submitting the update yields a sequence id. The resolver for that id is adapted
                // into a future, and its outcome is passed to the token completer using the
                // executor from Checks.directExecutor().
                val sequenceId = control.submitUpdate()
                val future = FutureAdapter.getFuture(SequenceResolver(control, sequenceId))
                val executor = Checks.directExecutor()
                FutureChain.propagate(true, future, token as FutureCompleter?, executor)
            }

            26 -> {
                val dispatcher = payload as CaptureResultDispatcher
                // Listeners that return true are collected and removed after the loop, because
                // removing from a HashSet while iterating it throws
                // ConcurrentModificationException. For example, with listeners {A, B} where only A
                // returns true, the set ends as {B}.
                val matched = HashSet<ResultListener>()
                val listeners = dispatcher.listeners as HashSet<ResultListener>
                for (listener in listeners) {
                    if (listener.onResult(token as TotalCaptureResult?)) {
                        matched.add(listener)
                    }
                }
                if (!matched.isEmpty()) {
                    listeners.removeAll(matched)
                }
            }

            27 -> {
                val driver = payload as CameraDriver
                val useCaseId = token as String
                driver.debugLog("Use case " + useCaseId + " INACTIVE", null)
                val attachInfos = driver.attachState.attachInfos as LinkedHashMap<Any?, Any?>
                // An unknown id changes nothing beyond the log line. A known entry is marked
                // inactive and is removed only when it is also not attached, so an attached use
                // case keeps its entry.
                if (attachInfos.containsKey(useCaseId)) {
                    val attachInfo = attachInfos.get(useCaseId) as UseCaseAttachInfo
                    attachInfo.active = false
                    if (!attachInfo.attached) {
                        attachInfos.remove(useCaseId)
                    }
                }
                // The session config is refreshed in every case, including when the id was not
                // found.
                driver.updateSessionConfig()
            }

            28 -> {
                // Reports that the surface needs a reset, passing along the session config, which
                // may be null.
                val error = androidx.camera.core.impl.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET
                (payload as SessionErrorListener).onError(token as SessionConfig?, error)
            }

            else -> {
                (payload as Surface).release()
                (token as SurfaceTexture).release()
            }
        }
    }
}
