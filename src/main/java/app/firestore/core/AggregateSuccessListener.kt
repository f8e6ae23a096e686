package app.firestore.core

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource

/** Completes [result] with an aggregate query's values. */
class AggregateSuccessListener(private val result: TaskCompletionSource<Any?>, kind: Int) : OnSuccessListener<Any?> {
    /**
     * setResult throws if result is already complete, so only one listener may complete it.
     */
    override fun onSuccess(values: Any?) = result.setResult(values)
}
