/*
 * Adapts a WebView ValueCallback to a Kotlin result callback. Kind 0 delivers the value as a
 * Boolean success, any other kind as a String success, and a wrong-typed value throws at the cast.
 */
package app.bridge

import android.webkit.ValueCallback

class ValueReceiver(
    val kind: Int,
    val callback: (Result<Any?>) -> Unit
) : ValueCallback<Any?> {
    override fun onReceiveValue(value: Any?) {
        when (this.kind) {
            0 -> {
                val flag = value as Boolean
                callback(Result.success(flag))
            }

            else -> {
                val text = value as String
                callback(Result.success(text))
            }
        }
    }
}
