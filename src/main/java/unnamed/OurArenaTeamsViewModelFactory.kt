/*
 * Koin definition that builds an OurArenaTeamsViewModel from the OurArenaRepository resolved in
 * the given scope with no qualifier, ignoring the passed parameters.
 */
package unnamed

import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaTeamsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OurArenaTeamsViewModelFactory : Function2<Scope, ParametersHolder, OurArenaTeamsViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OurArenaTeamsViewModel {
        return OurArenaTeamsViewModel(scope.get(OurArenaRepository::class, null, null))
    }
}
