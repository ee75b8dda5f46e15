/*
 * Clears the channel database, cached data and logout preferences in turn, and reports whether all
 * three succeeded.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.repository.CleanupRepositoryImpl

suspend fun CleanupRepositoryImpl.CleanupAllData(): DataResource<*, *> {

    return try {

        channelsDatabase.clearAllTables()

        cachedData.clearCacheData()

        prefs.clearOnLogout()

        DataResource.Success(true)

    } catch (e: Exception) {
        // A failure still returns Success, carrying false.
        DataResource.Success(false)
    }

}
