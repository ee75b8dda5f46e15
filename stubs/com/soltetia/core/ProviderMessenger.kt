/*
 * Stand-in for ProviderMessenger, an internal class of the P2P streaming SDK (com.soltetia.sdk)
 * that no registry serves. The SDK's files name it in com.soltetia.core and sdk.core.internal; they
 * point here. Written from those callers.
 */
package com.soltetia.core

import android.content.Context
import org.json.JSONObject

/**
 * The message channel between the two providers. [providerInfo] is the main process's way to the
 * engine's provider, [info] the engine process's way back; each process uses its own.
 */
object ProviderMessenger {
    val providerInfo = ProviderInfo()
    val info = ProviderInfo()

    val instance: ProviderMessenger
        get() = this

    fun attach(context: Context) = providerInfo.registerContext(context)

    fun initialize(context: Context) = info.registerContext(context)

    fun dispatch(eventName: String, value: String) = providerInfo.sendMessage(eventName, value, null)

    fun send(eventName: String, value: String) = info.sendMessage(eventName, value, null)

    /** Reads {requestId, status, responseUrl, headers}. */
    fun parseResponseHeaders(json: String): ResponseHeaders {
        val data = JSONObject(json)
        return ResponseHeaders(data.getInt("requestId"), data.getInt("status"), data.getString("responseUrl"),
            headersOf(data.optJSONObject("headers")))
    }

    /** Reads {requestId, msg}. */
    fun parseResponseError(json: String): ResponseError {
        val data = JSONObject(json)
        return ResponseError(data.getInt("requestId"), data.optString("msg"))
    }

    /** Reads {url, requestId, headers}. */
    fun parseRequest(json: String): Request {
        val data = JSONObject(json)
        return Request(data.getInt("requestId"), data.getString("url"), headersOf(data.optJSONObject("headers")))
    }

    private fun headersOf(json: JSONObject?): MutableMap<String, String> {
        val headers = mutableMapOf<String, String>()
        json?.keys()?.forEach { headers[it.lowercase()] = json.getString(it) }
        return headers
    }

    class ResponseHeaders(val requestId: Int, val statusCode: Int, val responseUrl: String, val headers: MutableMap<String, String>)

    class ResponseError(val requestId: Int, val message: String)

    class Request(val requestId: Int, val url: String, val headers: Map<String, String>)
}
