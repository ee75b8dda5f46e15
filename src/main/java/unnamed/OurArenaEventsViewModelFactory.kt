/*
 * A Koin definition that builds an OurArenaEventsViewModel from the scope's OurArenaRepository.
 */
package unnamed

import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaEventsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

object OurArenaEventsViewModelFactory : Lambda<OurArenaEventsViewModel>(2), Function2<Scope, ParametersHolder, OurArenaEventsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): OurArenaEventsViewModel {
        // Looks up the repository without a qualifier or parameters; the parameters passed in are
        // ignored.
        return OurArenaEventsViewModel(scope.get<OurArenaRepository>(null as Qualifier?, null))
    }
}
