/*
 * Koin factory that produces a FavoriteVodItemsViewModel from the VodRepository resolved in the
 * given scope, ignoring the parameters; the companion holds one shared, stateless instance.
 */
package unnamed

import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.vod.FavoriteVodItemsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FavoriteVodItemsViewModelFactory : (Scope, ParametersHolder) -> FavoriteVodItemsViewModel {

    override operator fun invoke(scope: Scope, params: ParametersHolder) =
        FavoriteVodItemsViewModel(scope.get<VodRepository>())

    companion object {

        val instance = FavoriteVodItemsViewModelFactory()
    }
}
