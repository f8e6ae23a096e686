package app.bridge

import app.reply.MessageReply

/** The Dart side's answer as a Result: an error list fails, another list succeeds, no list is a lost connection. */
class ChannelReply(@Suppress("UNUSED_PARAMETER") kind: Int, val callback: (Result<Unit>) -> Unit) : MessageReply {
    /**
     * A list of zero or one elements succeeds. Two or more elements carry the error code at 0 and
     * the message at 1.
     */
    override fun reply(reply: Any?) = callback(
        if (reply !is List<*>) Result.failure(IllegalStateException("Unable to establish connection on channel."))
        else if (reply.size > 1) Result.failure(IllegalStateException("${reply[0]}: ${reply[1]}"))
        else Result.success(Unit)
    )
}
