/*
 * Stand-in for ProxyServer, an internal class of the P2P streaming SDK (com.soltetia.sdk) that no
 * registry serves, written from its caller Peer5Main: the SDK's local HTTP proxy.
 */
package com.soltetia.core

import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

/**
 * Listens on a free port of the loopback address and hands each connection to [socketHandler].
 */
class ProxyServer {
    @Volatile
    var serverSocket: ServerSocket? = null

    /** "http://127.0.0.1:<port>" once listening. */
    @Volatile
    var address: String? = null

    var onListening: () -> Unit = {}
    var socketHandler: (Socket) -> Unit = { it.close() }

    fun start() {
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        serverSocket = server
        address = "http://${server.inetAddress.hostAddress}:${server.localPort}"
        onListening()
        thread(isDaemon = true, name = "Peer5ProxyServer") {
            while (!server.isClosed) {
                try {
                    socketHandler(server.accept())
                } catch (e: IOException) {
                    if (!server.isClosed) Diagnostics.logger.warn("Proxy accept failed ${e.message}")
                }
            }
        }
    }
}
