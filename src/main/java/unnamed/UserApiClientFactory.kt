/*
 * Koin definition lambda that builds a UserAPIClient from the scope's UserAgentInterceptor and
 * ignores any parameters passed.
 */
package unnamed

import com.zenvelio.iptv.data.remote.api.user.UserAPIClient
import com.zenvelio.iptv.data.remote.api.user.UserAgentInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserApiClientFactory {
    val FACTORY = { scope: Scope, _: ParametersHolder ->
        UserAPIClient(scope.get<UserAgentInterceptor>())
    }
}
