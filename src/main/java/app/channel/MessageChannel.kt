package app.channel

import app.codec.PigeonCodec
import app.messaging.Messenger
import app.reply.MessageReply

/** Sends values on a named channel, encoded with the codec; the reply gets the decoded answer. */
class MessageChannel(val messenger: Messenger, val name: String, val codec: PigeonCodec, @Suppress("UNUSED_PARAMETER") taskQueue: Any?) {
    /**
     * With no reply nothing is decoded. With a reply, a null answer decodes to null.
     */
    fun send(message: Any?, reply: MessageReply?) = messenger.send(
        name, codec.encodeMessage(message),
        reply?.let { r -> MessageReply { r.reply(codec.decodeMessage(it as java.nio.ByteBuffer?)) } }
    )
}
