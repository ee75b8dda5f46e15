/*
 * Stand-in for ProxySource, an internal class of the P2P streaming SDK (com.soltetia.sdk) that no
 * registry serves. The SDK's files name it in peer5.sdk.internal; they point here. Written from its
 * callers.
 */
package com.soltetia.core

import android.os.ConditionVariable
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream

/**
 * The answer to one proxied request, filled in as it arrives: [headersReady] opens with the status
 * and headers, [bodyReady] with the body, and [bodyWait] once the body has been passed on.
 */
open class ProxySource(val info: SocketRequestHandler.RequestInfo) {
    @Volatile
    var url = info.url
    @Volatile
    var statusCode = 200
    @Volatile
    var headers: MutableMap<String, String> = mutableMapOf()
    @Volatile
    var body: InputStream = ByteArrayInputStream(ByteArray(0))
    /** -1 when unknown. */
    @Volatile
    var bodyLength = -1L

    val headersReady = ConditionVariable()
    val bodyReady = ConditionVariable()
    val bodyWait = ConditionVariable()

    @Volatile
    private var error: IOException? = null

    fun fail(e: IOException) {
        error = e
        headersReady.open()
        bodyReady.open()
    }

    /** Waits for the headers and the body; returns the source that holds them, or throws its failure. */
    open fun await(timeoutMs: Long): ProxySource {
        if (!headersReady.block(timeoutMs) || !bodyReady.block(timeoutMs)) {
            fail(IOException("Timed out waiting for $url"))
        }
        error?.let { throw it }
        return this
    }
}
