/*
 * Koin factory that builds a HighlightsLeagueEventsViewModel, resolving its HighlightsRepository
 * from the given scope with no qualifier and no parameters; the passed parameters are not used.
 */
package unnamed

import com.zenvelio.iptv.data.repository.HighlightsRepository
import com.zenvelio.iptv.data.viewmodels.highlights.HighlightsLeagueEventsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HighlightsLeagueEventsViewModelCreator : Function2<Scope, ParametersHolder, HighlightsLeagueEventsViewModel> {

	override operator fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): HighlightsLeagueEventsViewModel {
		return HighlightsLeagueEventsViewModel(scope.get<HighlightsRepository>(HighlightsRepository::class, null, null))
	}
}
