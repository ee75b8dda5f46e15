/*
 * Implements CleanupRepository on the IO dispatcher. The database, cache and prefs are internal so
 * that the cleanup helpers can reach them through the repository. appExitCleanup builds
 * CleanupAllData with no arguments and casts the result. clearDb passes this repository to
 * ClearAllTablesLambda and returns its result with no cast.
 */
package com.zenvelio.iptv.data.repository

import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.dispatchers.AppDispatchers
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.local.cache.CachedData
import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase
import kotlinx.coroutines.withContext
import unnamed.CleanupAllData
import unnamed.ClearAllTablesLambda

/**
 * Covers the unchecked cast in appExitCleanup.
 */
@Suppress("UNCHECKED_CAST")
class CleanupRepositoryImpl (
    private val dispatchers: AppDispatchers,
    internal val channelsDatabase: ChannelsDatabase,
    internal val cachedData: CachedData,
    internal val prefs: Prefs
) : CleanupRepository {

    override suspend fun appExitCleanup(): DataResource<Boolean, ResourceError>  = withContext(dispatchers.io) {
        // Gets no reference to this repository, so nothing here gives it the database, cache or
        // prefs.
        return@withContext CleanupAllData() as DataResource<Boolean, ResourceError>
    }

    override suspend fun clearDb(): DataResource<Boolean, ResourceError>  = withContext(dispatchers.io) {
        return@withContext ClearAllTablesLambda(this@CleanupRepositoryImpl)
    }
}
