/*
 * Plain stand-in for WebViewWrapper, the P2P streaming SDK's holder of the engine's WebView. The
 * SDK's files name it in sdk.core.internal; they point here. Written from its caller Peer5Provider.
 */
package com.soltetia.core

import android.content.Context
import android.webkit.WebView

class WebViewWrapper {
    var webView: WebView? = null
    var callbacks: BridgeCallbacks? = null
    var errors: BridgeErrors? = null

    fun destroy() {
        webView?.destroy()
        webView = null
    }

    companion object {
        fun createWebView(context: Context): WebView = WebView(context)
    }
}
