/*
 * Builds a CleanupRepositoryImpl for a Koin scope by resolving the channel database, cached data,
 * preferences and dispatchers from that scope; the ParametersHolder is never read.
 */
package unnamed

import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.dispatchers.AppDispatchers
import com.zenvelio.iptv.data.local.cache.CachedData
import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase
import com.zenvelio.iptv.data.repository.CleanupRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CleanupRepositoryFactory : (Scope, ParametersHolder) -> CleanupRepositoryImpl {

    override operator fun invoke(scope: Scope, params: ParametersHolder): CleanupRepositoryImpl {
        val database: ChannelsDatabase = scope.get()
        val data: CachedData = scope.get()
        val prefs: Prefs = scope.get()
        val dispatchers: AppDispatchers = scope.get()
        // Dispatchers are resolved last but passed first, ahead of the database, cache and
        // preferences.
        return CleanupRepositoryImpl(
            dispatchers,
            database,
            data,
            prefs,
        )
    }

    companion object {

        /**
         * A single shared factory object with no state, so one instance can serve every
         * resolution.
         */
        val instance = CleanupRepositoryFactory()
    }
}
