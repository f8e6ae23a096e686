package app.dispatch

import com.google.android.gms.tasks.*
import java.util.function.Function

/** Kind 2: once the call is open, sends [request] on it and completes [source] with the one response. */
class RpcCompletionListener(channel: Any?, val source: TaskCompletionSource<Any?>, val request: Any?, kind: Int) :
    OnCompleteListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) = try {
        // A failure of the call task or of the send fails source instead of escaping.
        source.setResult((task.getResult(Exception::class.java) as Function<Any?, Any?>).apply(request))
    } catch (e: Exception) {
        source.setException(e)
    }
}
