package app.bridge

import android.util.Log

/** Gets the Dart side's answer to an event; nobody waits for it, so a failure is logged. */
class ResultCallback(@Suppress("UNUSED_PARAMETER") kind: Int) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        // Success is ignored. Only the failure's message is logged, without its stack trace.
        result.exceptionOrNull()?.let { Log.w("WebViewClient", "Dart side failed: ${it.message}") }
    }
}
