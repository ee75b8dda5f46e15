/*
 * Builds an OkHttp CacheControl by parsing the cached response's headers on each call.
 */
package unnamed

import coil.network.CacheResponse

import okhttp3.CacheControl

private class ResponseCacheControlProvider(private val cacheResponse: CacheResponse) : Function0<CacheControl> {

    override fun invoke(): CacheControl = CacheControl.parse(cacheResponse.responseHeaders)
}
