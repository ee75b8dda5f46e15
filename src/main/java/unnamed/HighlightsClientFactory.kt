/*
 * Koin definition that builds a HighlightsAPIClient from the scope's UserAgentInterceptor.
 * Parameters given at resolution are ignored.
 */
package unnamed

import com.zenvelio.iptv.data.remote.api.highlights.HighlightsAPIClient
import com.zenvelio.iptv.data.remote.api.user.UserAgentInterceptor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HighlightsClientFactory : Function2<Scope, ParametersHolder, HighlightsAPIClient> {

    override fun invoke(scope: Scope, params: ParametersHolder): HighlightsAPIClient {
        return HighlightsAPIClient(
            scope.get<UserAgentInterceptor>(null, null)
        )
    }
}
