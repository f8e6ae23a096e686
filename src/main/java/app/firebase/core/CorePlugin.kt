package app.firebase.core

import android.content.Context

/** The Firebase core plugin; auth domains are kept per app name. */
class CorePlugin(val applicationContext: Context) {
    companion object {
        /**
         * Shared by every plugin instance. A null key stands for an app without a name.
         */
        val authDomains = HashMap<String?, String>()
    }
}
