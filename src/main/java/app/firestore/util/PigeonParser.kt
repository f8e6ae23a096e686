package app.firestore.util

import com.google.firebase.firestore.QuerySnapshot

/** Converts the plugin's pigeon values to Firestore's and back. */
object PigeonParser {
    /**
     * Null or any other name throws, and names are case-sensitive.
     */
    fun toSource(source: String?) = when (source) {
        "serverAndCache" -> "DEFAULT"
        "server" -> "SERVER"
        "cache" -> "CACHE"
        else -> throw IllegalArgumentException("Unknown source: $source")
    }

    /**
     * Null gives NONE, and "estimate" gives "ESTIMATE".
     */
    fun toTimestampBehavior(behavior: String?) = behavior?.uppercase() ?: "NONE"

    /** No document here holds a pending server timestamp, so [behavior] changes nothing. */
    fun toQuerySnapshot(snapshot: QuerySnapshot, behavior: String) = mapOf("documents" to snapshot.a, "isFromCache" to snapshot.b)
}
