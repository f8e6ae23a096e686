package app.webkit

import app.bridge.Cache
import app.codec.PigeonCodec
import app.messaging.Messenger

/** Holds the messenger, the instance cache and the codec that writes instances as their identifiers. */
class ProxyApiRegistrar(val binaryMessenger: Messenger) {
    val instanceManager = Cache()
    /**
     * Must be declared after instanceManager, which it is given at construction.
     */
    val codec = PigeonCodec(instanceManager)
}
