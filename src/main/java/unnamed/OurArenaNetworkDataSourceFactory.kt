/*
 * Koin definition that builds an OurArenaNetworkDataSource from the API client, Prefs and
 * PassableConstants already registered in the scope, and ignores the passed parameters.
 */
package unnamed

import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.remote.api.our_arena.OurArenaAPIClient
import com.zenvelio.iptv.data.remote.api.our_arena.OurArenaNetworkDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object OurArenaNetworkDataSourceFactory : Function2<Scope, ParametersHolder, OurArenaNetworkDataSource>
{
    public override fun invoke(scope: Scope, parameters: ParametersHolder): OurArenaNetworkDataSource
    {
        // A null qualifier and null parameters resolve each type's default definition, and Koin
        // throws if any of the three is unregistered.
        return OurArenaNetworkDataSource(scope.get(
            OurArenaAPIClient::class,
            null,
            null
        ), scope.get(
            Prefs::class,
            null,
            null
        ), scope.get(
            PassableConstants::class,
            null,
            null
        ))
    }
}
