package app.firebase

import android.content.Context

/** A Firebase app made from [AppOptions]; registered in the one app registry that appcore and x3 read. */
class AppInstance private constructor(context: Context, name: String?, options: AppOptions) :
    appcore.AppInstance(context, name, options) {
    /**
     * The constructor is private, so every instance comes from initialize and is registered.
     */
    companion object {
        /** Creates and registers the app; a name already in use throws IllegalStateException. */
        fun initialize(context: Context, name: String?, options: AppOptions): AppInstance =
            add(AppInstance(context, name, options))
    }
}
