/*
 * Koin definition function that builds a HighlightsNetworkDataSource when the container asks for
 * one, resolving its API client, Prefs and PassableConstants from the same scope.
 */
package unnamed

import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.remote.api.highlights.HighlightsAPIClient
import com.zenvelio.iptv.data.remote.api.highlights.HighlightsNetworkDataSource


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HighlightsNetworkDataSourceFactory : Function2<Scope, ParametersHolder, HighlightsNetworkDataSource> {
    companion object {
        @JvmField
        val INSTANCE = HighlightsNetworkDataSourceFactory()
    }
    /**
     * The ParametersHolder is ignored; all three dependencies must already be registered in the
     * scope, or get throws.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): HighlightsNetworkDataSource = HighlightsNetworkDataSource(
        scope.get<HighlightsAPIClient>(),
        scope.get<Prefs>(),
        scope.get<PassableConstants>()
    )
}
