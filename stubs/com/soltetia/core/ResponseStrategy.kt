/*
 * Stand-in for ResponseStrategy, an internal class of the P2P streaming SDK (com.soltetia.sdk) that
 * no registry serves, written from its caller Peer5Main: how the local proxy answers the player.
 */
package com.soltetia.core

import com.soltetia.sdk.Peer5Loader
import com.soltetia.sdk.Utilities
import java.io.IOException
import java.io.OutputStream

/**
 * Writes a source's answer to the player: its status, its headers and then its body, and closes
 * the connection after it.
 */
object ResponseStrategy {
    private const val TIMEOUT_MS = 20_000L
    private val skippedHeaders = setOf("content-length", "transfer-encoding", "connection", "keep-alive")

    fun respond(source: ProxySource, output: OutputStream) {
        val ready = try {
            source.await(TIMEOUT_MS)
        } catch (e: IOException) {
            writeError(output, e)
            return
        }
        try {
            val head = StringBuilder("HTTP/1.1 ${ready.statusCode} OK\r\n")
            ready.headers.forEach { (name, value) -> if (name.lowercase() !in skippedHeaders) head.append("$name: $value\r\n") }
            if (ready.bodyLength >= 0) head.append("Content-Length: ${ready.bodyLength}\r\n")
            head.append("Connection: close\r\n\r\n")
            output.write(head.toString().toByteArray())
            Utilities.copyStream(ready.body, output, ready.bodyLength)
        } finally {
            ready.bodyWait.open()
            ready.body.close()
        }
    }

    fun writeError(output: OutputStream, e: Throwable) {
        writeStatus(output, (e as? Peer5Loader.Companion.StatusCodeException)?.statusCode ?: 502)
    }

    fun writeStatus(output: OutputStream, status: Int) {
        output.write("HTTP/1.1 $status OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
        output.flush()
    }
}
