package app.bridge

import android.webkit.WebViewClient

/** The web view client whose events go to the Dart side through its api. */
class WebViewClientProxy(val api: WebViewClientApi) : WebViewClient()
