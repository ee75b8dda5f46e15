/*
 * Delegates loading movie items, with the reload flag, to the repository's local data source.
 */
package unnamed

import com.zenvelio.iptv.data.repository.VodRepositoryImpl

suspend fun VodRepositoryImpl.getAllVodMovieItems(
    forceReload: Boolean
) = localDataSource.getAllVodMovieItems(forceReload)
