package app.firestore.core

/** A query on one collection, ordered by [orderBy]; its aggregate target is built once and cached. */
class QueryModel(private val collection: String, val orderBy: List<String> = emptyList()) {
    /**
     * Null means not yet built. "cities" ordered by ["pop"] gives ["cities", "pop"].
     */
    var aggregateTarget: List<String>? = null

    /** The target: the collection id followed by the order-by fields. */
    fun buildTarget(orderBy: List<String>) = listOf(collection) + orderBy
}
