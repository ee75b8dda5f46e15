/*
 * Loads the seasons for a TV show id from the repository's local data source.
 */
package unnamed

import com.zenvelio.iptv.data.repository.VodRepositoryImpl

suspend fun VodRepositoryImpl.tvShowSeasonsCoroutine(tvShowId: Int) =
    localDataSource.getTvShowSeasonsBy(tvShowId)
