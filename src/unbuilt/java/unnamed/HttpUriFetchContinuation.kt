/*
 * A suspending shorthand that calls fetch on the given Coil HttpUriFetcher.
 */
package unnamed

import coil.fetch.FetchResult
import coil.fetch.HttpUriFetcher

internal suspend inline fun HttpUriFetcher.fetchHttpUri(): FetchResult = fetch()
