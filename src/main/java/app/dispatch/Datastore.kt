package app.dispatch

import app.queue.TaskQueue
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Talks to the backend [server] for the database at [path]; replies are handled on [workerQueue]. */
class Datastore(server: Any, val workerQueue: TaskQueue, path: String) {
    /**
     * The root is path plus "/documents": path "db" gives "db/documents".
     */
    val serializer = Serializer("$path/documents")
    /**
     * The provider's task is already complete with server, so calls do not wait on it.
     */
    val channel = Channel(CallProvider(Tasks.forResult(server), workerQueue), workerQueue)

    class Serializer(private val root: String) {
        fun encodeQueryTarget(target: List<String>?) = QueryTarget(root, target)
    }

    class QueryTarget(private val parent: String, private val query: List<String>?) {
        fun parent() = parent
        fun structuredQuery() = query
    }

    class Channel(val callProvider: CallProvider, val asyncQueue: TaskQueue)

    /** [channelTask] yields the channel once it is ready. */
    class CallProvider(val channelTask: Task<Any>, val queue: TaskQueue)
}
