/*
 * Stand-in for FallbackSource, an internal class of the P2P streaming SDK (com.soltetia.sdk) that no
 * registry serves. The SDK's files name it in peer5.sdk.internal; they point here. Written from its
 * caller Peer5Loader.
 */
package com.soltetia.core

import java.io.IOException

/**
 * The answer of the engine's provider, or, when that fails, a direct fetch from the origin.
 */
class FallbackSource(private val source: ProxySource, private val cookieStore: CookieStore) : ProxySource(source.info) {

    override fun await(timeoutMs: Long): ProxySource {
        return try {
            source.await(timeoutMs)
        } catch (e: IOException) {
            Diagnostics.logger.info("Fetching ${info.url} directly after ${e.message}")
            WebviewSource(info, cookieStore).also { it.start() }.await(timeoutMs)
        }
    }
}
