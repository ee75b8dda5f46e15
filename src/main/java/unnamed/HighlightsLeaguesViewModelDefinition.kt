/*
 * Koin definition that builds a HighlightsLeaguesViewModel from the HighlightsRepository resolved
 * in the given scope, with no qualifier; the parameters holder it receives is ignored.
 */
package unnamed

import com.zenvelio.iptv.data.repository.HighlightsRepository
import com.zenvelio.iptv.data.viewmodels.highlights.HighlightsLeaguesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HighlightsLeaguesViewModelDefinition : Function2<Scope, ParametersHolder, HighlightsLeaguesViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): HighlightsLeaguesViewModel = HighlightsLeaguesViewModel(scope.get(HighlightsRepository::class, null, null))
}
