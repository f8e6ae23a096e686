/*
 * Passes a task's success result to the callback. Kinds 0 and 1 call it directly, while any other
 * kind calls it inside an apply block on HiddenActivity.c.
 */
package app.bridge2

import androidx.credentials.playservices.HiddenActivity

import com.google.android.gms.tasks.OnSuccessListener

class SuccessAdapter(val kind: Int, val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        when (kind) {
            0, 1 -> {
                callback.invoke(result)
                return
            } else -> {
                HiddenActivity.c.apply {
                    callback.invoke(result)
                }
            }
        }
    }
}
