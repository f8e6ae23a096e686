/*
 * Handles two kinds of host-channel messages against a shared instance cache. Kind 0 releases the
 * instance whose identifier is the first list element. Any other kind empties all four cache maps.
 * In both paths, an error thrown inside the try is wrapped in place of the null success result,
 * and the wrapped value is passed to reply.
 */
package app.bridge

import app.common.PigeonResults
import app.messaging.ChannelMessageHandler
import app.reply.MessageReply
import app.util.PigeonErrors

class CacheReleaseHandler(
    val cache: Cache,
    val kind: Int
) : ChannelMessageHandler {
    override fun handleMessage(obj: Any?, reply: MessageReply) {
        when (this.kind) {
            0 -> {
                val cache = this.cache
                val identifier = (obj as MutableList<*>?)!![0] as Long
                var result: List<Any?>?
                try {
                    // This runs before the lookup. If it throws, the error is wrapped into the
                    // reply and the instance's strong entry is left in place.
                    cache.releaseFinalized()
                    val instance = cache.getInstance(identifier)
                    // An instance that is not a DestroyableInstance, including a missing (null)
                    // one, is not destroyed, but its strong entry is still removed.
                    if (instance is DestroyableInstance) {
                        val destroyable = instance as DestroyableInstance?
                        destroyable!!.destroy()
                    }
                    // Only the strong map is changed for this identifier; the id maps and the weak
                    // map are not touched here.
                    cache.strongInstances.remove(identifier)
                    result = PigeonResults.wrapResult(null)
                } catch (error: Throwable) {
                    result = PigeonErrors.wrapError(error)
                }
                reply.reply(result)
            }

            else -> {
                val cache = this.cache
                var result: List<Any?>?
                try {
                    // All four maps are cleared with no per-instance destroy call, unlike kind 0.
                    cache.instanceIds.clear()
                    cache.weakInstances.clear()
                    cache.strongInstances.clear()
                    cache.referenceIds.clear()
                    result = PigeonResults.wrapResult(null)
                } catch (error: Throwable) {
                    result = PigeonErrors.wrapError(error)
                }
                reply.reply(result)
            }
        }
    }
}
