/*
 * Bridges several callback interfaces through one class, and each override casts target to the one
 * type it needs, so an instance only works for the interface its target fits; any other call fails
 * the cast with ClassCastException. The camera path runs through analyze, which turns a frame into
 * a VisionImage and hands it to the session's detector. A FrameResult then gets the detector's
 * result through a SuccessAdapter, and failures go to a FailureAdapter of kind 0. analyze also
 * reads and writes the CameraSession's isProcessing flag to throttle frames. The remaining
 * overrides cover sign-in, image queueing, surfaces, key replies and a task continuation.
 */
package app.bridge2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import android.util.Log

import androidx.camera.core.impl.ImageAvailableListener
import androidx.camera.core.impl.LatestImageSource

import app.dispatch.ActionRunner
import app.dispatch.TaskRunner

import appcore.AppInstance

import authfactor.FactorAssertion
import authfactor.PhoneCredential
import authfactor.PhoneFactorAssertion
import authfactor.SignInCallback
import authfactor.TotpFactorAssertion

import authinternal.FactorResolver
import authinternal.HandledCallback
import authinternal.ResolverContinuation

import callbacks.SurfaceResultConsumer

import camera.AnalysisFrame
import camera.FrameAnalyzer
import camera.PreviewSurfaceRequest
import camera.SurfaceSupplier

import camera2.RequestCompleteListener
import camera2.SessionProcessor
import camera2.YuvToRgbConverter

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth

import compat.CharacteristicsCompat

import config.DetectionSpeed

import futures.Completer
import futures.FutureResolver

import io.flutter.plugins.firebase.auth.PigeonPhoneAssertion
import io.flutter.view.TextureRegistry

import java.io.IOException
import java.util.concurrent.Executors

import logging.Logger

import messaging.MessageHandler
import messaging.Reply

import org.json.JSONException
import org.json.JSONObject

import pigeon.MessageReply

import ringbuffer.ImageRingBuffer

import scanner.Scanner

import vision.VisionImage

import zsl.ZslControl

// A single callback object whose behaviour depends on the type of target; kind only matters for attachCompleter.
class MultiCallback(val target: Any?, val kind: Int) :
    SurfaceSupplier,
    FrameAnalyzer,
    MessageHandler,
    Continuation<Any?, Any?>,
    Reply,
    FutureResolver,
    ImageAvailableListener {
    constructor(session: CameraSession, textureRegistry: TextureRegistry.SurfaceProducer) : this(textureRegistry, 0)

    companion object {
        /** One thread serves every surface request's result, so no request leaves a thread behind. */
        private val surfaceResultExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * With kind 7 the target is a SessionProcessor: an ActionRunner holding the completer is
     * queued on the processor's own executor. With any other kind the target is a
     * RequestCompleteListener, which just stores the completer. Either way the returned string
     * serves only as a label for the pending future.
     */
    override fun attachCompleter(callback: Completer): Any? {
        when (kind) {
            7 -> {
                val processor = target as SessionProcessor
                val runner = ActionRunner(25, processor, callback)
                processor.executor.execute(runner)
                return "updateSessionConfigAsync"
            }
            else -> {
                val listener = target as RequestCompleteListener
                listener.completer = callback
                return "RequestCompleteListener[$listener]"
            }
        }
    }

    /**
     * Reads one camera characteristic through the CharacteristicsCompat target and returns
     * whatever it holds for the key, untyped.
     */
    fun getCharacteristic(key: CameraCharacteristics.Key<*>?): Any? = (target as CharacteristicsCompat).get(key)

    /**
     * Finishes a multi-factor sign-in. The arguments list holds three entries in a fixed order:
     * the factor-info id used to look up a cached resolver, an optional phone assertion, and a
     * verification id. Results and errors both leave through the ReplyResult built from list and
     * result.
     */
    override fun onMessage(arguments: Any?, result: MessageReply?) {
        val list = ArrayList<Any?>()
        val args = arguments as ArrayList<*>
        val multiFactorInfoId = args[0] as String?
        val multiFactorAssertion = args[1] as PigeonPhoneAssertion?
        val verificationId = args[2] as String?
        val cb = io.flutter.plugins.firebase.auth.ReplyResult(list, result, 28)
        // Lookup is by the factor-info id; when no resolver is cached, an error reply is sent and
        // the method returns before FirebaseAuth is touched.
        val resolver = io.flutter.plugins.firebase.auth.MultiFactorCache.resolvers.get(multiFactorInfoId) as FactorResolver?
        if (resolver == null) {
            cb.b(android.support.v4.media.session.ExceptionParser.parseException(Exception("Resolver not found")))
            return
        }
        // A supplied phone assertion wins and is rebuilt into a PhoneFactorAssertion; only when it
        // is null is a previously cached assertion fetched by verificationId.
        val assertion: FactorAssertion? = if (multiFactorAssertion != null) {
            val credential = PhoneCredential.create(multiFactorAssertion.a, multiFactorAssertion.b)
            PhoneFactorAssertion(credential)
        } else {
            io.flutter.plugins.firebase.auth.MultiFactorCache.assertions.get(verificationId) as FactorAssertion?
        }
        val auth = FirebaseAuth.getInstance(AppInstance.getInstance(resolver.appName))
        // These checks throw rather than reply, so a null assertion or session ends the call with
        // an exception instead of an error message to the caller.
        Preconditions.checkNotNull(assertion)
        val session = resolver.session
        Preconditions.checkNotNull(session)
        val user = resolver.user
        val task: Task<*>
        // Phone and TOTP assertions take different sign-in calls; only the TOTP one also passes
        // auth.k, and any other assertion type throws IllegalArgumentException. Both require a
        // non-empty session id.
        if (assertion is PhoneFactorAssertion) {
            val sessionId = session.id
            Preconditions.checkNotEmpty(sessionId)
            val signInCallback = SignInCallback(auth)
            task = auth.e.zza(auth.a, user, assertion, sessionId, signInCallback)
        } else {
            if (assertion !is TotpFactorAssertion) {
                throw IllegalArgumentException("multiFactorAssertion must be either PhoneMultiFactorAssertion or TotpMultiFactorAssertion.")
            }
            val sessionId = session.id
            Preconditions.checkNotEmpty(sessionId)
            val authInfo = auth.k
            val signInCallback = SignInCallback(auth)
            task = auth.e.zza(auth.a, user, assertion, sessionId, authInfo, signInCallback)
        }
        // The sign-in task is first continued through the resolver before its outcome is delivered
        // to the reply callback.
        task.continueWithTask(ResolverContinuation(resolver, 2))
            .addOnCompleteListener(io.flutter.plugins.firebase.auth.ReplyCompletionListener(cb, 15))
    }

    /**
     * Takes only the newest image from the reader and adds it to the ring buffer; a null image is
     * skipped. An IllegalStateException from acquiring is logged and swallowed, so the listener
     * never throws.
     */
    override fun onImageAvailable(reader: LatestImageSource) {
        val zslControl = target as ZslControl
        try {
            val image = reader.acquireLatestImage()
            if (image != null) {
                (zslControl.buffer as ImageRingBuffer).enqueue(image)
            }
        } catch (e: IllegalStateException) {
            Logger.warn("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    /**
     * The producer gets the request's callback and is resized to the requested resolution before
     * its surface is taken. The surface is then handed to the request, with the result consumer
     * running on the shared single-thread executor.
     */
    override fun onSurfaceRequested(request: PreviewSurfaceRequest) {
        val callback = RequestCallback(request, 0)
        val producer = target as TextureRegistry.SurfaceProducer
        producer.setCallback(callback)
        val resolution = request.resolution
        producer.setSize(resolution.width, resolution.height)
        val flutterSurface = producer.surface
        request.provideSurface(flutterSurface, surfaceResultExecutor, SurfaceResultConsumer(flutterSurface, 1))
    }

    /**
     * A frame without a media image returns at once. Otherwise a VisionImage is built by one of
     * two paths, RGB conversion or direct JPEG/YUV handling. Frame throttling and detection then
     * follow.
     */
    override fun analyze(frame: AnalysisFrame) {
        val cameraImage = frame.imageProxy
        val image: Image? = cameraImage.getMediaImage()
        if (image == null) {
            return
        }
        val session = target as CameraSession
        val frameInfo = frame.imageInfo
        val firebaseVisionImage: VisionImage
        // The converter path turns the YUV frame into an ARGB_8888 bitmap of the same size. It
        // then runs CameraSession.transformBitmap on the bitmap and destroys the RenderScript
        // objects after each frame.
        if (session.useYuvConverter) {
            val mediaImage: Image = cameraImage.getMediaImage() ?: throw IllegalArgumentException("Image is null")
            val bitmap = Bitmap.createBitmap(
                mediaImage.width, mediaImage.height, Bitmap.Config.ARGB_8888
            )
            try {
                val applicationContext: Context = session.context.applicationContext
                val converter = YuvToRgbConverter(applicationContext)
                converter.convert(mediaImage, bitmap)
                val processed = CameraSession.transformBitmap(bitmap)
                // Release the RenderScript resources used for the conversion
                (converter.inputAllocation as Allocation?)?.destroy()
                (converter.outputAllocation as Allocation?)?.destroy()
                (converter.script as ScriptIntrinsicYuvToRGB).destroy()
                (converter.renderScript as RenderScript).destroy()
                val rotationDegrees = frameInfo.getRotationDegrees()
                val startMs = SystemClock.elapsedRealtime()
                firebaseVisionImage = VisionImage(processed, rotationDegrees)
                zzmu.zza(
                    zzms.zzb("vision-common"),
                    -1,
                    1,
                    startMs,
                    processed.height,
                    processed.width,
                    processed.allocationByteCount,
                    rotationDegrees
                )
            } finally {
                // The finally block recycles the conversion bitmap and closes the frame even when
                // conversion throws.
                bitmap.recycle()
                frame.close()
            }
        } else {
            val rotationDegrees = frameInfo.getRotationDegrees()
            val startMs = SystemClock.elapsedRealtime()
            VisionImage.validateRotation(rotationDegrees)
            // Any format other than JPEG or YUV_420_888 makes checkArgument throw
            // IllegalArgumentException.
            Preconditions.checkArgument(image.format == ImageFormat.JPEG || image.format == ImageFormat.YUV_420_888, "Only JPEG and YUV_420_888 are supported now")
            val planes = image.planes
            val processedDataSize: Int
            if (image.format == ImageFormat.JPEG) {
                // For JPEG, the reported data size is the byte length of the single plane's
                // buffer.
                processedDataSize = image.planes[0].buffer.limit()
                Preconditions.checkArgument(image.format == ImageFormat.JPEG, "Only JPEG is supported now")
                val jpegPlanes = image.planes
                if (jpegPlanes == null || jpegPlanes.size != 1) {
                    throw IllegalArgumentException(
                        "Unexpected image format, JPEG should have exactly 1 image plane"
                    )
                }
                val imageBuffer = jpegPlanes[0].buffer
                // The rewind resets the buffer position to zero, so remaining() covers the whole
                // encoded image and the full JPEG is copied.
                imageBuffer.rewind()
                val remaining = imageBuffer.remaining()
                val data = ByteArray(remaining)
                imageBuffer[data]

                val original = BitmapFactory.decodeByteArray(data, 0, remaining)
                val width = original.width
                val height = original.height
                // For JPEG, rotation is applied to the pixels themselves, so the VisionImage is
                // created with rotation 0. For example, at 90 degrees a 640x480 decode becomes a
                // 480x640 bitmap.
                val rotated = if (rotationDegrees == 0) {
                    Bitmap.createBitmap(original, 0, 0, width, height)
                } else {
                    val matrix = Matrix()
                    matrix.postRotate(rotationDegrees.toFloat())
                    Bitmap.createBitmap(
                        original,
                        0,
                        0,
                        width,
                        height,
                        matrix,
                        true
                    )
                }

                firebaseVisionImage = VisionImage(rotated, 0)
            } else {
                // Each plane buffer is rewound so the detector reads from the start of its data.
                for (planeProxy in planes) {
                    if (planeProxy.buffer != null) {
                        planeProxy.buffer.rewind()
                    }
                }
                firebaseVisionImage = VisionImage(image, image.width, image.height, rotationDegrees)
                // The size is estimated as one and a half times the first plane's limit. For
                // example, a limit of 307200 gives 307200 * 3 / 2 = 460800.
                processedDataSize = image.planes[0].buffer.limit() * 3 / 2
            }
            zzmu.zza(
                zzms.zzb("vision-common"),
                image.format,
                5,
                startMs,
                image.height,
                image.width,
                processedDataSize,
                rotationDegrees
            )
        }
        // In NORMAL speed, only one frame is analyzed at a time: while isProcessing is set, new
        // frames are closed and dropped. Other speeds never set or check the flag here.
        val detectionSpeed = session.detectionSpeed
        val normal = DetectionSpeed.NORMAL
        if (detectionSpeed == normal && session.isProcessing) {
            // Drop the incoming Image when the previous image is being processed
            frame.close()
        } else {
            if (detectionSpeed == normal) {
                session.isProcessing = true
            }
            val detector = session.detector
            if (detector != null) {
                val frameResultCompleteCallbackHandler = (detector as Scanner).process(firebaseVisionImage)
                val frameResult = FrameResult(session, frame, firebaseVisionImage, image)
                frameResultCompleteCallbackHandler.addOnSuccessListener(SuccessAdapter(0, frameResult))
                    .addOnFailureListener(FailureAdapter(session, 0))
            }
            // In NORMAL speed only, a TaskRunner for the session is posted on the main looper
            // after detectionTimeout. It is posted whether or not a detector was present.
            if (session.detectionSpeed == normal) {
                Handler(Looper.getMainLooper()).postDelayed(
                    TaskRunner(session, 7), session.detectionTimeout
                )
            }
        }
    }

    /**
     * Reads the handled flag from a JSON reply. A null reply, a non-JSON reply or a missing key
     * all count as not handled. The answer goes to the HandledCallback held by the wrapped
     * MultiCallback.
     */
    override fun reply(data: Any?) {
        var handled = false
        if (data != null) {
            try {
                handled = (data as JSONObject).getBoolean("handled")
            } catch (e: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
            }
        }
        ((target as MultiCallback).target as HandledCallback).onResult(handled)
    }

    /**
     * getResult rethrows an IOException from a failed task. A null bundle becomes
     * SERVICE_NOT_AVAILABLE. Otherwise registration_id is returned, and failing that unregistered
     * is returned. If neither is present, an error of RST becomes INSTANCE_ID_RESET, any other
     * error text becomes the exception message, and no error at all logs the bundle and throws
     * SERVICE_NOT_AVAILABLE.
     */
    override fun then(task: Task<Any?>): Any? {
        with(target as YuvToRgbConverter) {
            val result = task.getResult(IOException::class.java)
            val bundle = result as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
            return bundle.getString("registration_id").run {
                if (this == null) {
                    bundle.getString("unregistered").run {
                        if (this == null) {
                            val string = bundle.getString("error")
                            when {
                                "RST" == string -> {
                                    throw IOException("INSTANCE_ID_RESET")
                                }
                                string != null -> {
                                    throw IOException(string)
                                }
                                else -> {
                                    Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                                    throw IOException("SERVICE_NOT_AVAILABLE")
                                }
                            }
                        } else this
                    }
                } else {
                    this
                }
            }
        }
    }
}
