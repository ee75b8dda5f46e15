/*
 * Stand-in for WebviewSource, an internal class of the P2P streaming SDK (com.soltetia.sdk) that no
 * registry serves. The SDK's files name it in peer5.sdk.internal; they point here. Written from its
 * caller Peer5Loader, which uses it to fetch straight from the origin.
 */
package com.soltetia.core

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches the request from its origin with the request's headers, and keeps the origin's cookies.
 */
class WebviewSource(info: SocketRequestHandler.RequestInfo, private val cookieStore: CookieStore) : ProxySource(info) {

    fun start() {
        try {
            val connection = URL(info.url).openConnection() as HttpURLConnection
            info.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            statusCode = connection.responseCode
            url = connection.url.toString()
            connection.headerFields.forEach { (name, values) ->
                if (name != null) headers[name.lowercase()] = values.joinToString(", ")
            }
            connection.headerFields["Set-Cookie"]?.forEach { cookieStore.store(url, it) }
            body = (if (statusCode >= 400) connection.errorStream else connection.inputStream) ?: body
            bodyLength = connection.contentLengthLong
            headersReady.open()
            bodyReady.open()
        } catch (e: IOException) {
            fail(e)
        }
    }
}
