/*
 * Routes each proxied request either to a webview fetch or to a WebviewSource started on the spot.
 * On the webview path, fetchViaWebview registers a PendingRequest under a fresh id and passes its
 * URL to onWebviewRequest. Results then arrive by that id through handleResponse, handleBody or
 * failRequest. pendingRequests and cookieStore are shared by all these calls, and both lateinit
 * callbacks must be set before proxyRequest runs.
 */
package com.soltetia.sdk

import com.soltetia.core.CookieStore
import com.soltetia.core.Diagnostics
import com.soltetia.core.FallbackSource
import com.soltetia.core.PeerConfig
import com.soltetia.core.PendingRequest
import com.soltetia.core.ProxySource
import com.soltetia.core.SocketRequestHandler
import com.soltetia.core.WebviewSource
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

class Peer5Loader {
    lateinit var onWebviewUnavailable: () -> Unit
    lateinit var onWebviewRequest: (request: SocketRequestHandler.RequestInfo, requestId: Int, location: String) -> Unit

    val pendingRequests = ConcurrentHashMap<Int, PendingRequest>()
    val cookieStore = CookieStore()

    /**
     * When the final URL differs from the requested one, cookies are stored under both, and then
     * the cookie header is dropped. Statuses 200 to 299 publish the headers and open headersReady;
     * any other status, e.g. 404, fails the request.
     */
    fun handleResponse(requestId: Int, responseStatus: Int, responseUrl: String, responseHeaders: MutableMap<String, String>) {
        val response = pendingRequests[requestId] ?: throw ProxyException(Exception("Request ID doesn't exist $requestId"))
        cookieStore.store(responseUrl, responseHeaders["cookie"])
        if (response.info.url != responseUrl) {
            cookieStore.store(response.info.url, responseHeaders["cookie"])
        }
        responseHeaders.remove("cookie")
        response.url = responseUrl

        if (PeerConfig.debugEnabled)
            responseHeaders["X-P5-Debug"] = "1"

        when (responseStatus) {
            in 200..299 -> {
                response.headers = responseHeaders
                response.headersReady.open()
            }
            else -> {
                response.fail(StatusCodeException(IOException("Bad Status"), responseStatus))
            }
        }
    }

    /**
     * After opening bodyReady, the calling thread is held in bodyWait.block(20_000) before this
     * method returns.
     */
    fun handleBody(requestId: Int, body: InputStream, bodyLength: Long) {
        val response = pendingRequests[requestId] ?: throw ProxyException(Exception("Request ID doesn't exist $requestId"))
        response.body = body
        response.bodyLength = bodyLength
        response.bodyReady.open()
        response.bodyWait.block(20_000)
    }

    fun failRequest(requestId: Int, msg: String) {
        val response = pendingRequests[requestId] ?: throw ProxyException(Exception("Request ID doesn't exist $requestId"))
        response.fail(IOException(msg))
    }

    /**
     * Unknown ids are ignored here, unlike the handlers above, which throw.
     */
    fun removeRequest(requestId: Int) {
        if (!pendingRequests.containsKey(requestId)) return
        pendingRequests.remove(requestId)
    }

    fun failAllRequests() {
        // remove returns null if the entry is already gone, so each request is failed at most once
        // here.
        pendingRequests.keys.forEach { id -> pendingRequests.remove(id)?.fail(ProxyException(IOException("Internal Server Error"))) }
    }

    fun fetchViaWebview(requestInfo: SocketRequestHandler.RequestInfo): ProxySource {
        val requestId = nextRequestId()
        val request = PendingRequest(requestId, requestInfo)
        val url = "${PeerConfig.baseUrl}/__p5__/${requestId}"

        // The request is registered before the callback so an early response finds its entry; on
        // any throw it is removed again and the error rethrown.
        pendingRequests[requestId] = request

        try {
            onWebviewRequest(requestInfo, requestId, url)
            return request
        } catch (e: Throwable) {
            Diagnostics.log("Error fetching wv ${e.message}")
            pendingRequests.remove(requestId)
            throw e
        }

    }

    fun proxyRequest(requestInfo: SocketRequestHandler.RequestInfo, isFullscreen: Boolean): Pair<ProxySource, String> {
        requestInfo.headers["user-agent"] = if (PeerConfig.userAgent.isEmpty()) PeerConfig.defaultUserAgent else PeerConfig.userAgent
        val cookie = cookieStore.cookieFor(requestInfo.url)
        if (cookie.isNotEmpty()) {
            requestInfo.headers["cookie"] = cookie
        }
        // True for, e.g., .../hls.key?id=1, but false for any URL that also contains .m3u8 or
        // .mpd.
        val isHlsSegment = (requestInfo.url.contains("hls.key") && (!(requestInfo.url.contains(".m3u8")) && !(requestInfo.url.contains(".mpd"))))

        // Only a request that actually went through the webview gets the fallback wrapper
        var viaWebview = false
        // A non-fullscreen, non-key request with the webview enabled that succeeds yields
        // dbg:fn0:pa1:hk0:p; a failure instead ends in :e- and the exception class name.
        var debug = "dbg:fn${if (isFullscreen) 1 else 0}:pa${if (PeerConfig.webviewEnabled) 1 else 0}:hk${if (isHlsSegment) 1 else 0}"
        val response = when {
            isFullscreen || isHlsSegment -> {
                debug = "$debug:dn"
                WebviewSource(requestInfo, cookieStore).also { it.start() }
            }
            !PeerConfig.webviewEnabled -> {
                debug = "$debug:ua"
                onWebviewUnavailable()
                WebviewSource(requestInfo, cookieStore).also { it.start() }
            }
            else -> {
                try {
                    debug = "$debug:p"
                    val source = fetchViaWebview(requestInfo)
                    viaWebview = true
                    source
                } catch (e: Throwable) {
                    debug = "$debug:e-${e::class.java.name}"
                    WebviewSource(requestInfo, cookieStore).also { it.start() }
                }
            }
        }
        return if (viaWebview) FallbackSource(response, cookieStore) to debug else response to debug
    }

    companion object {
        /**
         * Synchronized so concurrent callers get distinct ids; ids start at 0 and rise by one per
         * call.
         */
        @Synchronized
        fun nextRequestId():Int {
            return requestCounter++
        }

        var requestCounter = 0
        class ProxyException(ex: Exception) : IOException(ex)
        class StatusCodeException(ex: Exception, responseStatus: Int) : IOException(ex) {
            /**
             * Out-of-range codes collapse to 520: 0 becomes 520, while 404 stays 404.
             */
            val statusCode = if (responseStatus < 100 || responseStatus > 600) 520 else responseStatus
        }
    }
}
