/*
 * Koin factory that builds an OurArenaRoundsViewModel from the OurArenaRepository in the given
 * scope. The qualifier and parameters passed to get are null.
 */
package unnamed

import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaRoundsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OurArenaRoundsViewModelFactory : (Scope, ParametersHolder) -> OurArenaRoundsViewModel {
	override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): OurArenaRoundsViewModel {
		return OurArenaRoundsViewModel(scope.get<OurArenaRepository>(null, null))
	}
}
