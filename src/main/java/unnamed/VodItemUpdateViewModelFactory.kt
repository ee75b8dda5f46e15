/*
 * Koin definition that builds the VOD item update view model from the scope's VodRepository;
 * definition parameters are unused.
 */
package unnamed

import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.vod.VodItemUpdateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val VodItemUpdateViewModelFactory: Scope.(ParametersHolder) -> VodItemUpdateViewModel = {
    VodItemUpdateViewModel(get<VodRepository>())
}
