/*
 * Reads the user's watched VOD items from the repository's local data source.
 */
package unnamed

import com.zenvelio.iptv.data.repository.VodRepositoryImpl

public suspend fun loadWatchedVods(repository: VodRepositoryImpl, userId: String) =
    repository.localDataSource.getWatchedVodItems(userId)
