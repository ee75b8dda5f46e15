/*
 * Koin definition function that builds an APIClient around the UserAgentInterceptor it resolves
 * from the scope it is invoked with.
 */
package unnamed

import com.zenvelio.iptv.data.remote.api.APIClient
import com.zenvelio.iptv.data.remote.api.user.UserAgentInterceptor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ApiClientFactory : Function2<Scope, ParametersHolder, APIClient> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): APIClient = APIClient(scope.get(UserAgentInterceptor::class,
            null, null))

    /**
     * The class holds no state, so one shared instance suffices.
     */
    public companion object {
        @JvmField
        public val INSTANCE: ApiClientFactory = ApiClientFactory()
    }
}
