/*
 * Koin definition function that builds an OurArenaAPIClient, resolving its UserAgentInterceptor
 * from the scope and ignoring the parameters.
 */
package unnamed

import com.zenvelio.iptv.data.remote.api.our_arena.OurArenaAPIClient
import com.zenvelio.iptv.data.remote.api.user.UserAgentInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OurArenaApiClientFactory : (Scope, ParametersHolder) -> OurArenaAPIClient {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        OurArenaAPIClient(scope.get<UserAgentInterceptor>())
}
