package app.firestore.core

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource

/** Fails [result] with an aggregate query's error. */
class AggregateFailureListener(private val result: TaskCompletionSource<Any?>, kind: Int) : OnFailureListener {
    /**
     * setException throws if result is already complete.
     */
    override fun onFailure(e: Exception) = result.setException(e)
}
