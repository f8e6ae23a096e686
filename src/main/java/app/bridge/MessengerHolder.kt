/*
 * Keeps a messenger and one codec shared by every holder, built on first use.
 */
package app.bridge

import app.codec.CodecFactory
import app.messaging.Messenger

class MessengerHolder(val binaryMessenger: Messenger) {
    companion object {
        val messageCodec by lazy(CodecFactory(1))
    }
}
