/*
 * Callback that receives one reply value of any type, which may be null.
 */
package app.reply

fun interface MessageReply {
    fun reply(reply: Any?)
}
