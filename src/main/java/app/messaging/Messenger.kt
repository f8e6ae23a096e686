package app.messaging

import app.reply.MessageReply
import java.nio.ByteBuffer

/** Binary messenger: sends an encoded message on a channel; the reply gets the encoded answer. */
interface Messenger {
    /**
     * A null reply means no answer is wanted.
     */
    fun send(channel: String, message: ByteBuffer?, reply: MessageReply?)
}
