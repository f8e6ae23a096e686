/*
 * Runs once per request and completes the source with one map. authDomain is null when no domain
 * is stored under the app's name.
 */
package app.plugin

import app.firebase.AppInstance
import app.firebase.core.CorePlugin
import com.google.android.gms.tasks.TaskCompletionSource

/** Answers [source] with the app's name, options and auth domain. */
class PluginTask(
    @Suppress("UNUSED_PARAMETER") plugin: CorePlugin,
    val app: AppInstance,
    val source: TaskCompletionSource<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        source.setResult(mapOf("name" to app.name, "options" to app.options, "authDomain" to CorePlugin.authDomains[app.name]))
    }
}
