/*
 * Koin definition body that ignores its scope and parameters and builds a new AppDispatchersImpl
 * on each invoke.
 */
package unnamed

import com.zenvelio.iptv.data.dispatchers.AppDispatchersImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppDispatchersFactory : Function2<Scope, ParametersHolder, AppDispatchersImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppDispatchersImpl = AppDispatchersImpl()
}
