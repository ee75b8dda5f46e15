/*
 * Koin definition body that builds a GetTvShowEpisodesViewModel, resolving its VodRepository from
 * the given scope and ignoring the parameters holder.
 */
package unnamed

import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.vod.shows.GetTvShowEpisodesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EpisodesViewModelFactory :
    Function2<Scope, ParametersHolder, GetTvShowEpisodesViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetTvShowEpisodesViewModel =
        GetTvShowEpisodesViewModel(p1.get<VodRepository>())
}
