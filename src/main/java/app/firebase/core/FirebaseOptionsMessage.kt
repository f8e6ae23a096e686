package app.firebase.core

/** The Firebase options as the Dart side sends them. */
data class FirebaseOptionsMessage(
    val apiKey: String? = null,
    val appId: String? = null,
    val messagingSenderId: String? = null,
    val projectId: String? = null,
    val authDomain: String? = null,
    val databaseUrl: String? = null,
    val storageBucket: String? = null,
    val trackingId: String? = null,
)
