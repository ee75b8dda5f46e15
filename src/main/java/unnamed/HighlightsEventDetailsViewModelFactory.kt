/*
 * Koin definition that builds a HighlightsEventDetailsViewModel from the scope's
 * HighlightsRepository and ignores the parameters holder.
 */
package unnamed

import com.zenvelio.iptv.data.repository.HighlightsRepository
import com.zenvelio.iptv.data.viewmodels.highlights.HighlightsEventDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HighlightsEventDetailsViewModelFactory: (Scope,ParametersHolder?) -> HighlightsEventDetailsViewModel
{
    override operator fun invoke(scope:Scope, parametersHolder: ParametersHolder?): HighlightsEventDetailsViewModel
	{
        // No qualifier is given, so the scope's unqualified HighlightsRepository binding is the
        // one resolved.
        return HighlightsEventDetailsViewModel(scope.get<HighlightsRepository>(qualifier = null,parameters = null))
    }
}
