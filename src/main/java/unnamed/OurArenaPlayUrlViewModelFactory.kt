/*
 * Koin-style definition that builds an OurArenaPlayUrlViewModel from the OurArenaRepository
 * resolved in the given scope, ignoring the parameters; the companion instance lets one factory
 * object be reused.
 */
package unnamed

import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaPlayUrlViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OurArenaPlayUrlViewModelFactory : (Scope, ParametersHolder) -> OurArenaPlayUrlViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder) = OurArenaPlayUrlViewModel(scope.get<OurArenaRepository>())

    companion object {
        val instance = OurArenaPlayUrlViewModelFactory()
    }
}
