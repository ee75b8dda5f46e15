/*
 * Koin definition that creates an OurArenaDivisionsViewModel on each call. It resolves the
 * OurArenaRepository from the given scope and ignores the parameters.
 */
package unnamed

import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaDivisionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OurArenaDivisionsViewModelDefinition : (Scope, ParametersHolder) -> OurArenaDivisionsViewModel {
    override fun invoke(scope: Scope, param: ParametersHolder): OurArenaDivisionsViewModel = OurArenaDivisionsViewModel(
        scope.get<OurArenaRepository>()
    )
}
