/*
 * Koin definition function that builds a new CachedData each time it is invoked, ignoring the
 * scope and parameters.
 */
package unnamed

import com.zenvelio.iptv.data.local.cache.CachedData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CachedDataSingletonDefinition : (Scope, ParametersHolder) -> CachedData {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CachedData = CachedData()
}
