/*
 * Handles one decoded channel message and answers through the given reply.
 */
package app.messaging

import app.reply.MessageReply

fun interface ChannelMessageHandler {
    fun handleMessage(obj: Any?, reply: MessageReply)
}
