/*
 * Koin definition that builds a new HighlightsListViewModel on each call and resolves its
 * HighlightsRepository from the given scope. The parameters holder is unused, so callers cannot
 * pass constructor arguments.
 */
package unnamed

import com.zenvelio.iptv.data.repository.HighlightsRepository
import com.zenvelio.iptv.data.viewmodels.highlights.HighlightsListViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HighlightsListViewModelFactory: Lambda<HighlightsListViewModel>(2), Function2<Scope, ParametersHolder, HighlightsListViewModel> {
    override operator fun invoke(factory: Scope, instance: ParametersHolder) =
        HighlightsListViewModel(
            factory.get<HighlightsRepository>()
        )
}
