package app.plugin

import app.firebase.AppInstance
import app.firebase.core.CorePlugin
import com.google.android.gms.tasks.TaskCompletionSource

/** Kind 23: answers [source] with the app's name, options and auth domain. */
class PluginTask(
    val plugin: CorePlugin,
    val app: AppInstance,
    val source: TaskCompletionSource<Any?>,
    val kind: Int,
) : Runnable {
    override fun run() {
        try {
            check(kind == 23) { "Unknown kind $kind" }
            source.setResult(mapOf("name" to app.name, "options" to app.options, "authDomain" to CorePlugin.authDomains[app.name]))
        } catch (e: Exception) {
            source.setException(e)
        }
    }
}
