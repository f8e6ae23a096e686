/*
 * Wraps a value in a one-element list, the shape of a success reply.
 */
package app.common

object PigeonResults {
    fun wrapResult(result: Any?): List<Any?> = listOf(result)
}
