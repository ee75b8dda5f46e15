/*
 * Factory that builds a highlights repository from the dispatchers and highlights network data
 * source resolved from the given scope. The passed parameters are ignored.
 */
package unnamed

import com.zenvelio.iptv.data.dispatchers.AppDispatchers
import com.zenvelio.iptv.data.remote.api.highlights.HighlightsNetworkDataSource
import com.zenvelio.iptv.data.repository.HighlightsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("unused")
class HighlightsRepositoryFactory : (Scope, ParametersHolder) -> HighlightsRepositoryImpl
{
    override fun invoke(p1: Scope, p2: ParametersHolder): HighlightsRepositoryImpl = HighlightsRepositoryImpl(p1.get<AppDispatchers>(), p1.get<HighlightsNetworkDataSource>())

    companion object
    {
        // One shared instance, exposed as a static field for Java callers.
        @JvmField
        val instance = HighlightsRepositoryFactory()
    }
}
