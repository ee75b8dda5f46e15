/*
 * Stand-in for PeerConfig, an internal class of the P2P streaming SDK (com.soltetia.sdk) that no
 * registry serves. The SDK's files name it in com.soltetia.core, peer5.sdk.internal,
 * sdk.core.internal and a.a.a; they all point here. Written from those callers.
 */
package com.soltetia.core

/**
 * The SDK's settings and state in this process.
 */
object PeerConfig {
    /** Debug mode: the SDK logs, and answers carry an X-P5-Debug header. */
    @Volatile
    var loggingEnabled = false
    var debug by ::loggingEnabled
    var debugEnabled by ::loggingEnabled

    /** The engine's provider is up, so requests may go through it. */
    @Volatile
    var providerUp = false
    var webviewEnabled by ::providerUp

    /** Base address of the local proxy once it listens, such as "http://127.0.0.1:41234". */
    @Volatile
    var providerAddress: String? = null
    val baseUrl: String
        get() = providerAddress ?: ""

    /** Segments of each playlist fetched directly; [segmentsRemaining] counts them down. */
    @Volatile
    var bypassSegments = 0
    @Volatile
    var segmentsRemaining = 0

    /** Empty means [defaultUserAgent]. */
    @Volatile
    var userAgent = ""
    val defaultUserAgent: String
        get() = System.getProperty("http.agent") ?: "Peer5"
}
