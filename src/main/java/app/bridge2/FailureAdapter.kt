package app.bridge2

import com.google.android.gms.tasks.OnFailureListener

class FailureAdapter(val target: Any?, val kind: Int) : OnFailureListener {

    /**
     * Kind 0 reports to the session's onError, otherwise to a result callback; a missing localized
     * message falls back to toString.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> {
                with(target as CameraSession) {
                    onError.invoke(e.localizedMessage ?: e.toString())
                }
            } else -> {
                (target as (Any?) -> Unit).invoke(e.localizedMessage ?: e.toString())
            }
        }
    }
}
