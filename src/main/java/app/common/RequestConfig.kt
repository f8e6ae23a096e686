package app.common

/** Capture request options; a [Target] applies them to an option map. */
class RequestConfig(@JvmField val options: Map<String, Any?>) {
    fun interface Target {
        fun applyOptions(config: RequestConfig?, into: MutableMap<String?, Any?>)
    }

    /**
     * A null value throws midway, leaving the options before it already in the map.
     */
    companion object {
        /** Copies the options in; a null config applies nothing, an option without a value is rejected. */
        @JvmField
        val MERGE = Target { config, into ->
            config?.options?.forEach { (k, v) -> into[k] = requireNotNull(v) { "No value for option $k" } }
        }
    }
}
