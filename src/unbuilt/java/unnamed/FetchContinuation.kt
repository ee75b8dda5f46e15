/*
 * Calls the fetcher's a method with null and returns its result.
 */
package unnamed

import coil.fetch.HttpUriFetcher

suspend fun FetchContinuation(httpUriFetcher: HttpUriFetcher): Any? =
    httpUriFetcher.a(null)
