/*
 * Koin factory that builds a UserNetworkDataSource from the scope's API client, preferences and
 * passable constants, ignoring the parameters; the companion holds one shared, stateless instance.
 */
package unnamed

import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.remote.api.user.UserAPIClient
import com.zenvelio.iptv.data.remote.api.user.UserNetworkDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserNetworkDataSourceFactory : (Scope, ParametersHolder) -> UserNetworkDataSource {

    override operator fun invoke(scope: Scope, params: ParametersHolder): UserNetworkDataSource {

        // Arguments are resolved left to right, so a missing UserAPIClient binding fails before
        // Prefs is looked up.
        return UserNetworkDataSource(scope.get<UserAPIClient>(), scope.get<Prefs>(), scope.get<PassableConstants>())
    }

    companion object {

        val instance = UserNetworkDataSourceFactory()
    }
}
