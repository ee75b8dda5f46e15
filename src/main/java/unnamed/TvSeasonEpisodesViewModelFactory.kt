/*
 * Factory that creates the season-episodes view model with a repository resolved from the scope,
 * ignoring any passed parameters.
 */
package unnamed

import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.vod.shows.GetTvSeasonEpisodesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("unused")
class TvSeasonEpisodesViewModelFactory : (Scope, ParametersHolder) -> GetTvSeasonEpisodesViewModel
{
    override fun invoke(p1: Scope, p2: ParametersHolder): GetTvSeasonEpisodesViewModel = GetTvSeasonEpisodesViewModel(p1.get<VodRepository>())

    companion object
    {
        // One shared instance exposed as a static field, so no new factory is created per lookup.
        @JvmField
        val instance = TvSeasonEpisodesViewModelFactory()
    }
}
