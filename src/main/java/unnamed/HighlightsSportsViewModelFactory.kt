/*
 * Koin factory lambda creating HighlightsSportsViewModel with the HighlightsRepository resolved
 * from the scope; the parameters holder is unused.
 */
package unnamed

import com.zenvelio.iptv.data.repository.HighlightsRepository
import com.zenvelio.iptv.data.viewmodels.highlights.HighlightsSportsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HighlightsSportsViewModelFactory :
    Function2<Scope, ParametersHolder, HighlightsSportsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): HighlightsSportsViewModel =
        HighlightsSportsViewModel(
            scope.get(
                HighlightsRepository::class,
                null,
                null
            )
        )
}
