/*
 * Stand-in for CookieStore, an internal class of the P2P streaming SDK (com.soltetia.sdk) that no
 * registry serves. The SDK's files name it in peer5.sdk.internal; they point here. Written from its
 * caller Peer5Loader.
 */
package com.soltetia.core

import java.net.URI
import java.util.concurrent.ConcurrentHashMap

/**
 * The cookies that origins set, by host, sent back on later requests to the same host.
 */
class CookieStore {
    private val cookies = ConcurrentHashMap<String, MutableMap<String, String>>()
    private val attributes = setOf("path", "domain", "expires", "max-age", "secure", "httponly", "samesite")

    /** Takes a Set-Cookie or Cookie value; its attributes are dropped. */
    fun store(url: String, cookie: String?) {
        if (cookie.isNullOrEmpty()) return
        val host = hostOf(url) ?: return
        val jar = cookies.getOrPut(host) { ConcurrentHashMap() }
        cookie.split(";").map { it.trim() }.filter { it.contains('=') }.forEach {
            val name = it.substringBefore('=').trim()
            if (name.lowercase() !in attributes) jar[name] = it
        }
    }

    /** The Cookie header for [url], or "" when there is none. */
    fun cookieFor(url: String): String = hostOf(url)?.let { cookies[it]?.values?.joinToString("; ") } ?: ""

    private fun hostOf(url: String) = try {
        URI(url).host
    } catch (e: Exception) {
        null
    }
}
