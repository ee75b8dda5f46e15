package com.zenvelio.iptv.data.repository

import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.dispatchers.AppDispatchers
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.local.cache.CachedData
import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase
import kotlinx.coroutines.withContext

class CleanupRepositoryImpl (
    private val dispatchers: AppDispatchers,
    private val channelsDatabase: ChannelsDatabase,
    private val cachedData: CachedData,
    private val prefs: Prefs
) : CleanupRepository {

    override suspend fun appExitCleanup(): DataResource<Boolean, ResourceError>  = withContext(dispatchers.io) {
        return@withContext NetworkDataResourceMapper.mapLocalDataResource(
            localDataResource = LocalDataSource(dispatchers.database, channelsDatabase).cleanupData {
                cachedData.cachedMovies.clear()
                // Only the inner matchesData collection is cleared, and the oaMatchesData holder
                // is kept.
                cachedData.oaMatchesData.matchesData.clear()
                cachedData.vodData.clear()
                cachedData.m3uSeriesData.clear()
                cachedData.highlightsCache.clear()
                prefs.removeFavorites()
            },
        )
    }

    override suspend fun clearDb(): DataResource<Boolean, ResourceError>  = withContext(dispatchers.io) {
        return@withContext NetworkDataResourceMapper.mapLocalDataResource(
            localDataResource = LocalDataSource(dispatchers.database, channelsDatabase).clearAllTables()
        )
    }
}
