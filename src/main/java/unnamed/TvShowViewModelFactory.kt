/*
 * A Koin definition function that builds GetTvShowViewModel from the VodRepository resolved in the
 * given scope. It ignores the parameters holder and looks up the repository with no qualifier.
 */
package unnamed

import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.vod.shows.GetTvShowViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TvShowViewModelFactory : Function2<Scope, ParametersHolder, GetTvShowViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetTvShowViewModel {
        return GetTvShowViewModel(scope.get(VodRepository::class, null, null))
    }
}
