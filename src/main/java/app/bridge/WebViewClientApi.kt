/*
 * Each event method puts the proxy, the view and its own arguments into a list and calls send.
 * send opens a MessageChannel named after the method, using the registrar's messenger and codec,
 * and replies through a ChannelReply. The caller's callback then gets success, the Dart side's
 * error or a connection failure.
 */
package app.bridge

import android.net.http.SslError
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.channel.MessageChannel
import app.webkit.ProxyApiRegistrar

private typealias Cb = (Result<Unit>) -> Unit

/** Sends web view client events to the Dart side, each on its pigeon channel, arguments in order. */
class WebViewClientApi(val pigeonRegistrar: ProxyApiRegistrar) {
    /**
     * A new channel object is built for every event; none is kept between sends.
     */
    private fun send(method: String, args: List<Any?>, cb: Cb) = MessageChannel(
        pigeonRegistrar.binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.$method",
        pigeonRegistrar.codec, null
    ).send(args, ChannelReply(19, cb))

    fun onFormResubmission(t: WebViewClientProxy, v: WebView, dontResend: Message, resend: Message, cb: Cb) =
        send("onFormResubmission", listOf(t, v, dontResend, resend), cb)

    fun onReceivedSslError(t: WebViewClientProxy, v: WebView, handler: SslErrorHandler, error: SslError, cb: Cb) =
        send("onReceivedSslError", listOf(t, v, handler, error), cb)

    fun onReceivedHttpError(t: WebViewClientProxy, v: WebView, request: WebResourceRequest, response: WebResourceResponse, cb: Cb) =
        send("onReceivedHttpError", listOf(t, v, request, response), cb)
}
