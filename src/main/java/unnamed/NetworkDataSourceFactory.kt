/*
 * Koin definition that builds a NetworkDataSource from the API client, prefs and passable
 * constants in the scope, and ignores the parameters holder.
 */
package unnamed

import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.remote.api.APIClient
import com.zenvelio.iptv.data.remote.api.NetworkDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NetworkDataSourceFactory : Function2<Scope, ParametersHolder, NetworkDataSource> {
    override operator fun invoke(
      scope: Scope,
      it: ParametersHolder
    ): NetworkDataSource {
        // Each lookup passes no qualifier and no parameters, so it resolves the default binding
        // for that type.
        return NetworkDataSource(
            scope.get(APIClient::class,null,null), scope.get(Prefs::class,null,null), scope.get(PassableConstants::class,null,null)
        )
    }
}
