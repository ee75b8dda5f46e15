/*
 * Koin factory that creates a WatchedItemsViewModel from the scope's VodRepository, ignoring the
 * parameters; the companion exposes one stateless instance for reuse.
 */
package unnamed

import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.vod.WatchedItemsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WatchedItemsViewModelFactory : (Scope, ParametersHolder) -> WatchedItemsViewModel {

    override operator fun invoke(scope: Scope, params: ParametersHolder) =
        WatchedItemsViewModel(scope.get<VodRepository>())

    companion object {

        val instance = WatchedItemsViewModelFactory()
    }
}
