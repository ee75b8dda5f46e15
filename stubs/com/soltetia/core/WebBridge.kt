/*
 * Plain stand-in for WebBridge, the P2P streaming SDK's bridge to the vendor's P2P engine (JavaScript
 * in a WebView, with WebRTC peers and the vendor's service keyed by the API key). The SDK's files
 * name it in sdk.core.internal; they point here. The engine is not rebuilt: the page is blank and the
 * bridge never comes online, so the main process fetches every request straight from the origin.
 */
package com.soltetia.core

import android.content.Context
import org.json.JSONObject

class WebBridge(apiKey: String) {
    var onOnline: () -> Unit = {}
    var onPaused: () -> Unit = {}
    var onResponseHeaders: (Int, Int, String, Map<String, String>) -> Unit = { _, _, _, _ -> }
    var onError: (Int, String) -> Unit = { _, _ -> }

    /** True while the engine is online; the stand-in engine never is. */
    @Volatile
    var ready = false

    var webViewWrapper: WebViewWrapper? = null

    val config: JSONObject = JSONObject().put("apiKey", apiKey)

    fun request(json: String, url: String, cookie: String, userAgent: String, onError: (String) -> Unit) {
        onError("no P2P engine")
    }

    /** The engine would pass UX events on to the vendor's service; the stand-in has none. */
    fun reportUx(json: String) {
    }

    fun stop() {
        ready = false
        webViewWrapper?.destroy()
        webViewWrapper = null
    }

    companion object {
        fun buildHtml(context: Context, config: JSONObject): String =
            "<!DOCTYPE html><html><head><script>var peerConfig = $config;</script></head><body></body></html>"

        /** The page's "nativeBridge"; the blank page calls nothing on it. */
        class JsInterface(val bridge: WebBridge)
    }
}
