package app.firebase

/** The options a Firebase app is created with. */
data class AppOptions(
    val appId: String?,
    val apiKey: String?,
    val databaseUrl: String? = null,
    val trackingId: String? = null,
    val messagingSenderId: String? = null,
    val storageBucket: String? = null,
    val projectId: String? = null,
)
