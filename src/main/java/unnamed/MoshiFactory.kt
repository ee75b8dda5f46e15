/*
 * Builds a new default Moshi instance on every call and ignores the given scope and parameters.
 */
package unnamed

import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MoshiFactory : (Scope, ParametersHolder) -> Moshi {
    override fun invoke(scope: Scope, holder: ParametersHolder): Moshi = Moshi.Builder().build()
}
