package app.bridge

import app.webkit.ProxyApiRegistrar

// Every variant stores the registrar the same way, so the variant number is not kept.
class RegistrarHolder(val registrar: ProxyApiRegistrar, @Suppress("UNUSED_PARAMETER") kind: Int)
