/*
 * Koin definition that builds OurArenaLeaguesViewModel from the OurArenaRepository resolved in the
 * given scope. It ignores the passed parameters, and resolution throws if nothing is registered.
 */
package unnamed

import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaLeaguesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OurArenaLeaguesViewModelDefinition : Function2<Scope, ParametersHolder, OurArenaLeaguesViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OurArenaLeaguesViewModel {
        return OurArenaLeaguesViewModel(
            scope.get(clazz = OurArenaRepository::class, qualifier = null, parameters = null)
        )
    }
}
