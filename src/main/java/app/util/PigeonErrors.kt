package app.util

import android.util.Log
import io.flutter.plugins.firebase.auth.PigeonResult

/** Turns errors into pigeon replies. */
object PigeonErrors {
    /** The pigeon error list: class name, text, and the cause with the stack trace. */
    fun wrapError(e: Throwable): List<Any?> =
        listOf(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))

    /**
     * Passes the exception itself to the result, not the list from wrapError.
     */
    fun report(result: PigeonResult, e: Exception) = result.b(e)
}
