package app.core

import app.dispatch.Datastore
import app.firestore.proto.AggregationQueryResponseProto
import app.rpc.RpcMethod
import com.google.android.gms.tasks.*
import server.FirestoreServer

/** A step of an RPC: kind 20 opens a call on the channel, kind 19 maps an aggregation response to aliases. */
class TaskContinuation<R> internal constructor(private val kind: Int, private val arg: Any?) : Continuation<Any?, R> {
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): R {
        // A failed step rethrows its exception, so the continued task fails with it.
        val result = task.getResult(Exception::class.java)
        // Kind 20 returns a task that holds the new call, so callers can chain on it.
        if (kind == 20) return Tasks.forResult((result as FirestoreServer).newCall((arg as RpcMethod).fullMethodName)) as R
        val aliases = arg as Map<String, String>
        val fields = (result as AggregationQueryResponseProto).aggregateFields
        // The counts must be equal. Even then, a field key without an alias throws in getValue.
        checks.Checks.hardAssert("Got ${fields.size} aggregates, expected ${aliases.size}", fields.size == aliases.size)
        return fields.entries.associate { aliases.getValue(it.key) to it.value } as R
    }
}

/** The factories fix each kind's result type, so callers pass no type arguments. */
fun TaskContinuation(kind: Int, callProvider: Datastore.CallProvider, method: RpcMethod?) = TaskContinuation<Task<Any?>>(kind, method)

fun TaskContinuation(kind: Int, datastore: Datastore, aliases: Map<String, String>) = TaskContinuation<Any?>(kind, aliases)
