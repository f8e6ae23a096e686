package app.bridge

import android.net.http.*
import android.os.Message
import android.webkit.*
import org.junit.*
import org.junit.Assert.*
import org.robolectric.*

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class DispatchTaskWTest {
  @Test fun sendsEvents() {
    val d = host.DartMessenger()
    val r = app.webkit.ProxyApiRegistrar(d)
    val p = WebViewClientProxy(WebViewClientApi(r))
    val v = WebView(RuntimeEnvironment.getApplication())
    val q = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> 0 }
    val m = Message()
    val a = listOf(m to m, SslErrorHandler() to SslError(0, SslCertificate("", "", "", "")),
      q to object : WebResourceError() { override fun getErrorCode() = 0; override fun getDescription() = "" },
      q to WebResourceResponse("", null, null))
    d.answer = listOf("E", "")
    a.forEachIndexed { k, (x, y) -> DispatchTask(p, v, x, y, k).run() }
    assertEquals(listOf("onFormResubmission", "onReceivedSslError", "onReceivedRequestError", "onReceivedHttpError"),
      d.channels.map { "$it".substringAfterLast('.') })
    assertEquals(a.map { (x, y) -> listOf(p, v, x, y).map { r.instanceManager.identifierOf(it) } }, d.messages)
    assertEquals(4, org.robolectric.shadows.ShadowLog.getLogsForTag("WebViewClient").size)
  }
}
