/*
 * Stand-in for SocketRequestHandler, an internal class of the P2P streaming SDK (com.soltetia.sdk)
 * that no registry serves. The SDK's files name it in com.soltetia.core and peer5.sdk.internal;
 * they point here. Written from those callers.
 */
package com.soltetia.core

import com.soltetia.sdk.Peer5Loader
import com.soltetia.sdk.Utilities
import java.io.InputStream
import java.net.Socket

/**
 * Serves one HTTP request of the player on the local proxy. A path "/http(s)/host/…" is the
 * original URL, fetched through [Peer5Loader.proxyRequest]; a POST to "/__p5__/<id>" is the body
 * of a request that the engine fetched.
 */
class SocketRequestHandler(val socket: Socket, private val loader: Peer5Loader) : Runnable {
    var strategy = ResponseStrategy

    class RequestInfo(val url: String, val headers: MutableMap<String, String>)

    override fun run() {
        socket.use {
            val input = socket.getInputStream().buffered()
            val output = socket.getOutputStream()
            val path = readLine(input)?.split(" ")?.getOrNull(1) ?: return
            val headers = mutableMapOf<String, String>()
            while (true) {
                val line = readLine(input)
                if (line.isNullOrEmpty()) break
                val colon = line.indexOf(':')
                if (colon > 0) headers[line.substring(0, colon).trim().lowercase()] = line.substring(colon + 1).trim()
            }
            headers.remove("host")
            headers.remove("connection")
            if (path.startsWith("/__p5__/")) {
                loader.handleBody(path.substring(8).toInt(), input, headers["content-length"]?.toLong() ?: -1L)
                strategy.writeStatus(output, 200)
                return
            }
            val url = Utilities.restoreUrl(path)
            if (url.isEmpty()) {
                strategy.writeStatus(output, 404)
                return
            }
            val info = RequestInfo(url, headers)
            try {
                // The first segments after a playlist go straight to the origin (Peer5Sdk.bypassPeer5ForSegments).
                val playlist = "\\.(m3u8|mpd)(\\?|#|$)".toRegex().containsMatchIn(url)
                val bypass = !playlist && PeerConfig.segmentsRemaining > 0
                if (bypass) PeerConfig.segmentsRemaining--
                val (source, debug) = loader.proxyRequest(info, bypass)
                Diagnostics.logger.debug("Proxy $url $debug")
                strategy.respond(source, output)
            } catch (e: Throwable) {
                Diagnostics.logger.info("Proxy request failed $url ${e.message}")
                strategy.writeError(output, e)
            } finally {
                loader.pendingRequests.forEach { (id, request) -> if (request.info === info) loader.removeRequest(id) }
            }
        }
    }

    private fun readLine(input: InputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c == -1) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }
}
