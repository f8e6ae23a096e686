/*
 * Runs one deferred piece of work chosen by kind, with owner as the receiver and first, second and
 * third as that kind's arguments, each cast to the type its branch expects. Kinds 0 to 3 forward
 * WebView client events to the host, 4 and 5 apply request options into a future, and 6 builds and
 * sends a server aggregation query. Kind 7 schedules a transport event, 8 emits a barcode error, 9
 * and 10 read Firestore named and aggregate queries, and 11 finishes engine loading on the main
 * thread. Kinds 12 to 14 relay camera capture callbacks, and every other kind initializes a
 * Firebase app. The branches share no state, and arguments of the wrong type for a kind fail at
 * the cast inside run().
 */
package app.bridge

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import app.camera.CaptureCallbackHolder
import app.channel.MessageChannel
import app.common.RequestConfig
import app.control.ConfigUpdater
import app.core.TaskContinuation
import app.dispatch.RpcCompletionListener
import app.embedding.InitCallback
import app.firebase.AppInstance
import app.firebase.AppOptions
import app.firebase.core.CorePlugin
import app.firebase.core.FirebaseOptionsMessage
import app.firestore.core.AggregateFailureListener
import app.firestore.core.AggregateSuccessListener
import app.firestore.core.QueryClient
import app.firestore.core.QueryModel
import app.firestore.proto.AggregationProto
import app.firestore.proto.AggregationQueryRequestProto
import app.firestore.proto.AggregationQueryResponseProto
import app.firestore.proto.AvgProto
import app.firestore.proto.CountProto
import app.firestore.proto.FieldReferenceProto
import app.firestore.proto.FirestoreMethods
import app.firestore.proto.StructuredAggregationQueryProto
import app.firestore.proto.SumProto
import app.firestore.util.PigeonParser
import app.future.FutureCompleter
import app.grpc.RpcMethodType
import app.loader.EngineLoader
import app.marshal.ProtoMarshaller
import app.marshal.ProtoMarshallers
import app.messaging.EventEmitter
import app.plugin.BarcodeHandler
import app.plugin.PluginTask
import app.queue.TaskQueue
import app.rpc.RpcMethod
import app.support.ConfigApplier
import app.support.TransportRunnable
import app.transport.SendContext
import app.transport.SendEvent
import app.transport.backend.EventDecorator
import app.transport.scheduling.EventScheduler
import app.transport.scheduling.ScheduleCallback
import app.transport.store.GuardedEventStore
import app.util.PigeonErrors

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin

import java.util.Objects

/**
 * The four value fields are positional: every branch reads owner as its receiver and first, second
 * and third as its arguments, and their types change with kind.
 */
class DispatchTask(
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    /**
     * Builds a kind-8 task whose error code is fixed to MOBILE_SCANNER_BARCODE_ERROR. The given
     * text becomes the error message, and third is null, so the emitted error carries no details
     * map.
     */
    constructor(owner: BarcodeHandler, second: String) : this(
        owner,
        "MOBILE_SCANNER_BARCODE_ERROR",
        second,
        null,
        8
    )

    override fun run() {
        when (this.kind) {
            // Kinds 0, 1 and 3 pass the event to the client's api object with the client itself as
            // the first argument, the three event values in first, second, third order, and a new
            // ResultCallback(3) for the reply. Nothing here catches exceptions from that call.
            0 -> {
                val callResult = ResultCallback(3)
                val target = this.owner as WebViewClientProxy
                target.api.onFormResubmission(
                    target,
                    this.first as WebView,
                    this.second as Message,
                    this.third as Message,
                    callResult
                )
            }

            1 -> {
                val callResult = ResultCallback(3)
                val target = this.owner as WebViewClientProxy
                target.api.onReceivedSslError(
                    target,
                    this.first as WebView,
                    this.second as SslErrorHandler,
                    this.third as SslError,
                    callResult
                )
            }

            // Unlike kinds 0, 1 and 3, this branch sends the message itself. It takes the codec
            // and binary messenger from the api's registrar, opens the channel by name and sends
            // the client plus the three values as a four-element list. The list order has to match
            // what the handler of that channel name reads, and the reply goes through
            // ChannelReply(19) to the callback.
            2 -> {
                val callResult = ResultCallback(3)
                val target = this.owner as WebViewClientProxy
                val api = target.api
                val webView = this.first as WebView
                val request = this.second as WebResourceRequest
                val error = this.third as WebResourceError
                val registrar = api.pigeonRegistrar
                val codec = registrar.codec
                val messenger = registrar.binaryMessenger
                MessageChannel(
                    messenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError",
                    codec,
                    null
                ).send(listOf(target, webView, request, error), ChannelReply(19, callResult))
            }

            3 -> {
                val callResult = ResultCallback(3)
                val target = this.owner as WebViewClientProxy
                target.api.onReceivedHttpError(
                    target,
                    this.first as WebView,
                    this.second as WebResourceRequest,
                    this.third as WebResourceResponse,
                    callResult
                )
            }

            // Kinds 4 and 5 differ only in the owner type. Both pass the nullable config and the
            // map to the owner's delegate and complete the future with null once it returns.
            4 -> {
                val config = this.first as RequestConfig?
                val map = this.second as MutableMap<String?, Any?>
                val completer = this.third as FutureCompleter
                val target = this.owner as ConfigApplier
                try {
                    target.delegate.applyOptions(config, map)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    // Only a RuntimeException becomes a failed future. Any other Throwable leaves
                    // run() with the future not completed.
                    completer.setException(e)
                }
            }

            5 -> {
                val config = this.first as RequestConfig?
                val map = this.second as MutableMap<String?, Any?>
                val completer = this.third as FutureCompleter
                val target = this.owner as ConfigUpdater
                try {
                    target.delegate.applyOptions(config, map)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }

            // Kind 6 turns a query and its aggregate fields into a RunAggregationQuery request,
            // issues it over the datastore's channel, and completes result through the two
            // listeners at the end.
            6 -> {
                val target = this.owner as QueryClient
                val query = this.first as QueryModel
                val aggregateSpecs = this.second as List<com.google.firebase.firestore.AggregateField>
                val result = this.third as TaskCompletionSource<Any?>
                val remoteStore = target.components.remoteStore
                val task: Task<*>

                // When the network is disabled, no request is built, and the else branch supplies
                // an already failed task.
                if (remoteStore.networkEnabled) {
                    val datastore = remoteStore.datastore
                    val serializer = datastore.serializer
                    // The target is built lazily from the query's orderBy and cached on the query.
                    // Locking on the query makes concurrent callers build it once and all read the
                    // same object.
                    val aggregateTarget = synchronized(query) {
                        if (query.aggregateTarget == null) {
                            query.aggregateTarget = query.buildTarget(query.orderBy)
                        }
                        query.aggregateTarget
                    }
                    // The target is encoded once, and both the structured query and the request's
                    // parent are taken from that encoding.
                    val queryTarget = serializer.encodeQueryTarget(aggregateTarget)
                    // This map pairs each generated alias with the caller's alias and is handed to
                    // the continuation that handles the response. The caller's alias appears
                    // nowhere else in the request.
                    val hashMap = HashMap<String, String>()
                    val aggregationQueryBuilder = StructuredAggregationQueryProto.newBuilder()
                    val structuredQuery = queryTarget.structuredQuery()
                    aggregationQueryBuilder.e()
                    StructuredAggregationQueryProto.setStructuredQuery(
                        aggregationQueryBuilder.b as StructuredAggregationQueryProto,
                        structuredQuery
                    )
                    val aggregations = ArrayList<AggregationProto>()
                    val hashSet = HashSet<String>()
                    var i = 1

                    // Each distinct alias gets one aggregation named "aggregate_<n>".
                    for (next in aggregateSpecs) {
                        // A repeated alias is skipped before i advances, so numbering stays
                        // gapless. For example, specs with aliases x, x, y give aggregate_1 for x
                        // and aggregate_2 for y, and the second x adds nothing.
                        if (hashSet.contains(next.c)) {
                            continue
                        }
                        val str = next.c
                        hashSet.add(str)
                        val nextIndex = i + 1
                        val concat = "aggregate_$i"
                        hashMap.put(concat, str)
                        val aggregationBuilder = AggregationProto.newBuilder()
                        // The field reference is built for every spec but is attached only to sum
                        // and average aggregations. Count uses the default CountProto with no
                        // field.
                        val fieldBuilder = FieldReferenceProto.newBuilder()
                        val fieldPath = next.a()
                        fieldBuilder.e()
                        FieldReferenceProto.setFieldPath(fieldBuilder.b as FieldReferenceProto, fieldPath)
                        val fieldReference = fieldBuilder.b() as FieldReferenceProto
                        if (next is com.google.firebase.firestore.CountAggregateField) {
                            val count = CountProto.getDefaultInstance()
                            aggregationBuilder.e()
                            AggregationProto.setCount(aggregationBuilder.b as AggregationProto, count)
                        } else if (next is com.google.firebase.firestore.SumAggregateField) {
                            val sumBuilder = SumProto.newBuilder()
                            sumBuilder.e()
                            SumProto.setField(sumBuilder.b as SumProto, fieldReference)
                            val sum = sumBuilder.b() as SumProto
                            aggregationBuilder.e()
                            AggregationProto.setSum(aggregationBuilder.b as AggregationProto, sum)
                        } else {
                            // Any other aggregation type throws out of run() uncaught, and
                            // the result is never completed.
                            if (next !is com.google.firebase.firestore.AverageAggregateField) {
                                throw RuntimeException("Unsupported aggregation")
                            }
                            val avgBuilder = AvgProto.newBuilder()
                            avgBuilder.e()
                            AvgProto.setField(avgBuilder.b as AvgProto, fieldReference)
                            val avg = avgBuilder.b() as AvgProto
                            aggregationBuilder.e()
                            AggregationProto.setAvg(aggregationBuilder.b as AggregationProto, avg)
                        }
                        // The generated alias, not the caller's, is set on the proto, so results
                        // can be matched back only through hashMap.
                        aggregationBuilder.e()
                        AggregationProto.setAlias(aggregationBuilder.b as AggregationProto, concat)
                        aggregations.add(aggregationBuilder.b() as AggregationProto)
                        i = nextIndex
                    }

                    aggregationQueryBuilder.e()
                    StructuredAggregationQueryProto.addAllAggregations(
                        aggregationQueryBuilder.b as StructuredAggregationQueryProto,
                        aggregations
                    )
                    val aggregationQuery = aggregationQueryBuilder.b() as StructuredAggregationQueryProto
                    val requestBuilder = AggregationQueryRequestProto.newBuilder()
                    // The parent comes from the same encoded target as the structured query, so
                    // the two always describe one query.
                    val parent = queryTarget.parent()
                    requestBuilder.e()
                    AggregationQueryRequestProto.setParent(requestBuilder.b as AggregationQueryRequestProto, parent)
                    requestBuilder.e()
                    AggregationQueryRequestProto.setStructuredAggregationQuery(
                        requestBuilder.b as AggregationQueryRequestProto,
                        aggregationQuery
                    )
                    val channel = datastore.channel
                    // The method descriptor is created once and kept in a static field. The second
                    // read inside the class lock stops two threads that both saw null from each
                    // building it.
                    var method = FirestoreMethods.runAggregationQueryMethod
                    if (method == null) {
                        synchronized(FirestoreMethods::class.java) {
                            method = FirestoreMethods.runAggregationQueryMethod
                            if (method == null) {
                                val methodBuilder = RpcMethod.newBuilder()
                                // The method is declared server-streaming, and both marshallers
                                // are built from the default instances of the request and response
                                // proto types.
                                methodBuilder.type = RpcMethodType.SERVER_STREAMING
                                methodBuilder.fullMethodName = RpcMethod.fullMethodName(
                                    "google.firestore.v1.Firestore",
                                    "RunAggregationQuery"
                                )
                                methodBuilder.sampledToLocalTracing = true
                                val requestDefault = AggregationQueryRequestProto.getDefaultInstance()
                                val extensionRegistry = ProtoMarshallers.extensionRegistry
                                methodBuilder.requestMarshaller = ProtoMarshaller(requestDefault)
                                val responseDefault = AggregationQueryResponseProto.getDefaultInstance()
                                methodBuilder.responseMarshaller = ProtoMarshaller(responseDefault)
                                method = methodBuilder.build()
                                FirestoreMethods.runAggregationQueryMethod = method
                            }
                        }
                    }

                    val request = requestBuilder.b() as AggregationQueryRequestProto
                    // This completion source belongs to the raw call. channelTask is continued
                    // with TaskContinuation(20) on the call provider's queue executor. Its
                    // completion is handled on the channel's async queue by RpcCompletionListener,
                    // which is given this source and the request.
                    val source = TaskCompletionSource<Any?>()
                    val callProvider = channel.callProvider
                    (callProvider.channelTask as Task<Any?>).continueWithTask(
                        (callProvider.queue as TaskQueue).executor,
                        TaskContinuation(20, callProvider, method)
                    ).addOnCompleteListener(
                        channel.asyncQueue.executor,
                        RpcCompletionListener(channel, source, request, 2)
                    )

                    // The caller-facing task is source's task transformed on the datastore worker
                    // queue by TaskContinuation(19), which receives hashMap. Nothing in it runs
                    // until source completes.
                    task = source.task.continueWith(
                        datastore.workerQueue.executor,
                        TaskContinuation(19, datastore, hashMap)
                    )
                } else {
                    // Offline calls fail at once with UNAVAILABLE. This failure reaches result
                    // through the same failure listener as a server error.
                    val code = com.google.firebase.firestore.FirestoreExceptionCode.UNAVAILABLE
                    task = Tasks.forException<Any?>(
                        com.google.firebase.firestore.FirebaseFirestoreException(
                            "Failed to get result from server.",
                            code
                        )
                    )
                }

                // Success and failure are both forwarded into the result, so the caller's task
                // always completes from this point.
                task.addOnSuccessListener(AggregateSuccessListener(result, 0))
                    .addOnFailureListener(AggregateFailureListener(result, 0))
            }

            7 -> {
                val context = this.first as SendContext
                val event = this.third as SendEvent
                val target = this.owner as EventScheduler
                val callback = this.second as ScheduleCallback
                val logger = EventScheduler.logger
                // Scheduling errors are logged and handed to the caller's callback.
                try {
                    // Backends are looked up by the backend name carried in the send context.
                    val backend = target.backendRegistry.get(context.backendName)
                    // An unregistered backend is reported as an error. The event is not stored.
                    if (backend == null) {
                        val message =
                            "Transport backend '" + context.backendName + "' is not registered"
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The backend's decorated event, not the original, is what gets stored. An
                        // exception from decorate lands in the catch below.
                        val decorated = (backend as EventDecorator).decorate(event)
                        // The store write runs inside the guard's critical section through
                        // TransportRunnable(2). onSchedule(null) is reached only after runCritical
                        // returns without throwing.
                        val guard = target.guard
                        (guard as GuardedEventStore).runCritical(
                            TransportRunnable(
                                target,
                                context,
                                decorated,
                                2
                            )
                        )
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }

            8 -> {
                // When no event sink is attached, the error is dropped and not reported anywhere.
                val eventSink = (this.owner as BarcodeHandler).eventSink as EventEmitter?
                if (eventSink != null) {
                    // first is the error code, second the message, and third an optional details
                    // map.
                    eventSink.error(
                        this.first as String?,
                        this.second as String?,
                        this.third as HashMap<*, *>?
                    )
                }
            }

            // Kind 9 blocks on two tasks in turn with Tasks.await. That call throws
            // IllegalStateException on the main thread, so this branch has to run on a worker
            // thread.
            9 -> {
                val plugin = this.owner as io.flutter.plugins.firebase.firestore.FirestorePigeonFirebaseApp
                val queryName = this.first as String?
                val result = this.second as io.flutter.plugins.firebase.auth.PigeonResult
                val queryOptions = this.third as io.flutter.plugins.firebase.firestore.PigeonGetOptions?
                try {
                    // The Firestore instance is looked up from the cache for plugin, and the task
                    // from f(queryName) is awaited. A null query is reported through result.b
                    // before the options are read.
                    val namedQuery = Tasks.await(
                        io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin.getCachedInstance(plugin)
                            .f(queryName)
                    ) as com.google.firebase.firestore.Query?
                    if (namedQuery == null) {
                        result.b(NullPointerException("Named query has not been found. Please check it has been loaded properly via loadBundle()."))
                    } else {
                        // queryOptions is required here: its a field picks the source for the
                        // fetch, and its b field picks the timestamp behavior for the conversion.
                        // If queryOptions is null, the !! throws and the catch reports the error.
                        result.a(
                            PigeonParser.toQuerySnapshot(
                                Tasks.await(
                                    namedQuery.c(PigeonParser.toSource(queryOptions!!.a))
                                ) as com.google.firebase.firestore.QuerySnapshot,
                                PigeonParser.toTimestampBehavior(queryOptions.b)
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Errors from either await, including a failed task or an interruption, are
                    // reported through PigeonErrors rather than escaping run().
                    PigeonErrors.report(result, e)
                }
            }

            10 -> {
                val aggregateQuery = this.owner as com.google.firebase.firestore.AggregateQuery
                val aggregateSource = this.first as io.flutter.plugins.firebase.firestore.PigeonAggregateSource?
                val aggregateSpecs = this.second as List<io.flutter.plugins.firebase.firestore.PigeonAggregateQuery>
                val result = this.third as io.flutter.plugins.firebase.auth.PigeonResult
                val pluginMap = io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin.firestoreInstanceCache
                try {
                    // Only the SERVER source is supported. A null or any other value throws
                    // IllegalArgumentException, which the catch below reports through result.
                    when (aggregateSource) {
                        io.flutter.plugins.firebase.firestore.PigeonAggregateSource.SERVER -> {
                            val snapshot = Tasks.await(
                                aggregateQuery.get(com.google.firebase.firestore.AggregateSource.SERVER)
                            ) as com.google.firebase.firestore.AggregateQuerySnapshot
                            val arrayList = ArrayList<io.flutter.plugins.firebase.firestore.PigeonAggregateQueryResponse>()
                            // One response is produced per spec of a known type, in spec order,
                            // and unknown types are skipped. For example, specs [COUNT, SUM on
                            // price] yield two entries, while a spec of an unknown type yields
                            // none.
                            for (spec in aggregateSpecs) {
                                val entry: io.flutter.plugins.firebase.firestore.PigeonAggregateQueryResponse
                                when (spec.a) {
                                    // Count needs no field: the snapshot's total count is
                                    // converted to Double, and the response's field is null.
                                    io.flutter.plugins.firebase.firestore.PigeonAggregateType.COUNT -> {
                                        val type = io.flutter.plugins.firebase.firestore.PigeonAggregateType.COUNT
                                        val value: Double = snapshot.a().toDouble()
                                        val countEntry = io.flutter.plugins.firebase.firestore.PigeonAggregateQueryResponse()
                                        countEntry.a(type)
                                        countEntry.b = null
                                        countEntry.c = value
                                        arrayList.add(countEntry)
                                        // This continue is needed because this branch adds its own
                                        // entry, so the shared add after the when must be skipped.
                                        continue
                                    }

                                    io.flutter.plugins.firebase.firestore.PigeonAggregateType.SUM -> {
                                        val type = io.flutter.plugins.firebase.firestore.PigeonAggregateType.SUM
                                        val fieldPath = com.google.firebase.firestore.FieldPath.of(spec.b)
                                        // The lookup key is a new SumAggregateField on the same
                                        // path. The sum must be non-null, so a missing sum throws
                                        // NullPointerException and the whole request is reported
                                        // as an error.
                                        val sum = snapshot.get(com.google.firebase.firestore.SumAggregateField(fieldPath, "sum"))
                                        Objects.requireNonNull(sum)
                                        val value: Double = (sum as Number).toDouble()
                                        val field = spec.b
                                        entry = io.flutter.plugins.firebase.firestore.PigeonAggregateQueryResponse()
                                        entry.a(type)
                                        entry.b = field
                                        entry.c = value
                                    }

                                    io.flutter.plugins.firebase.firestore.PigeonAggregateType.AVERAGE -> {
                                        val type = io.flutter.plugins.firebase.firestore.PigeonAggregateType.AVERAGE
                                        val fieldPath = com.google.firebase.firestore.FieldPath.of(spec.b)
                                        // Average may be absent. In that case the response carries
                                        // a null value instead of failing as sum does.
                                        val number = snapshot.c(
                                            com.google.firebase.firestore.AverageAggregateField(fieldPath, "average")
                                        ) as Number?
                                        val value: Double? = number?.toDouble()
                                        val field = spec.b
                                        entry = io.flutter.plugins.firebase.firestore.PigeonAggregateQueryResponse()
                                        entry.a(type)
                                        entry.b = field
                                        entry.c = value
                                    }

                                    else -> continue
                                }
                                arrayList.add(entry)
                            }
                            // The list is sent once, after every spec is processed. An exception
                            // partway through reaches the catch, and no partial list is sent.
                            result.a(arrayList)
                        }

                        else -> throw IllegalArgumentException("Unknown AggregateSource value: " + aggregateSource)
                    }
                } catch (e: Exception) {
                    PigeonErrors.report(result, e)
                }
            }

            // Kind 11 waits for engine loading on the current thread and then hands completion to
            // the main thread.
            11 -> {
                val loader = this.owner as EngineLoader
                try {
                    // This blocks until engine initialization finishes. A failure is logged and
                    // rethrown as RuntimeException, so no completion is posted.
                    loader.initResultFuture.get()
                } catch (e: Exception) {
                    Log.e("FlutterLoader", "Flutter initialization failed.", e)
                    throw RuntimeException(e)
                }

                val looper = Looper.getMainLooper()
                // Handler.createAsync exists only from API 28; older versions use an ordinary
                // handler on the same main looper.
                val handler =
                    if (Build.VERSION.SDK_INT >= 28) Handler.createAsync(looper) else Handler(looper)
                val callback = this.third as InitCallback
                // The completion runnable gets the loader, the context from first, the handler
                // from second and the callback from third.
                handler.post(
                    InitCompletionRunnable(
                        loader,
                        this.first as Context?,
                        this.second as Handler?, callback
                    )
                )
            }

            // Kinds 12 to 14 each relay one capture callback to the holder's wrapped callback, on
            // whichever thread runs this task. The session, request and result or failure are
            // passed along unchanged.
            12 -> ((this.owner as CaptureCallbackHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureCompleted(
                this.first as CameraCaptureSession,
                this.second as CaptureRequest,
                this.third as TotalCaptureResult
            )

            13 -> ((this.owner as CaptureCallbackHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureProgressed(
                this.first as CameraCaptureSession,
                this.second as CaptureRequest,
                this.third as CaptureResult
            )

            14 -> ((this.owner as CaptureCallbackHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureFailed(
                this.first as CameraCaptureSession,
                this.second as CaptureRequest,
                this.third as CaptureFailure
            )

            else -> {
                // Initialization has two stages. Validation and option building fail resultSource
                // and return on any error. Registration and app creation follow.
                val optionsMessage = this.first as FirebaseOptionsMessage?
                val resultSource = this.third as TaskCompletionSource<Any?>
                val authDomainMap = CorePlugin.authDomains
                val plugin = this.owner as CorePlugin
                val options: AppOptions
                val authDomain: String?
                try {
                    // A null message throws at !!, and checkNotEmpty throws when the key or id is
                    // null or empty. The catch below turns both into a failed resultSource.
                    val apiKey = optionsMessage!!.apiKey
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.")
                    val appId = optionsMessage.appId
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId, "ApplicationId must be set.")
                    // AppOptions takes the app id before the api key, the reverse of the order in
                    // which they are validated.
                    options = AppOptions(
                        appId,
                        apiKey,
                        optionsMessage.databaseUrl,
                        optionsMessage.trackingId,
                        optionsMessage.messagingSenderId,
                        optionsMessage.storageBucket,
                        optionsMessage.projectId
                    )
                    // Looper.prepare throws when the thread already has a Looper, so that
                    // exception is ignored and such a thread continues.
                    try {
                        Looper.prepare()
                    } catch (e: Exception) {
                    }
                    authDomain = optionsMessage.authDomain
                } catch (e: Exception) {
                    resultSource.setException(e)
                    // Returning here keeps options and authDomain definitely assigned for the code
                    // below and leaves the second stage unrun.
                    return
                }

                val appName = this.second as String?
                try {
                    if (authDomain != null) {
                        // The auth domain is stored in the shared static map under the app name
                        // before the app is created. A null domain leaves any existing entry for
                        // that name unchanged.
                        CorePlugin.authDomains.put(appName, authDomain)
                    }

                    // If initialize throws, resultSource still fails through the catch, but the
                    // auth domain stored above stays in the map.
                    val app = AppInstance.initialize(plugin.applicationContext, appName, options)

                    val source = TaskCompletionSource<Any?>()
                    // PluginTask(23) runs on the shared cached thread pool with source. This
                    // thread blocks until source completes and copies its result or failure into
                    // resultSource.
                    FlutterFirebasePlugin.cachedThreadPool.execute(PluginTask(plugin, app, source, 23))
                    resultSource.setResult(Tasks.await(source.task))
                } catch (e: Exception) {
                    resultSource.setException(e)
                }
            }
        }
    }
}
