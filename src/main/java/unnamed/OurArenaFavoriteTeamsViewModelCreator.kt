/*
 * Koin factory lambda that builds OurArenaFavoriteTeamsViewModel from the OurArenaRepository bound
 * in the scope; the parameters holder goes unused, and resolution passes no qualifier and no
 * parameters.
 */
package unnamed

import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaFavoriteTeamsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OurArenaFavoriteTeamsViewModelCreator : Function2<Scope, ParametersHolder, OurArenaFavoriteTeamsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): OurArenaFavoriteTeamsViewModel {
        return OurArenaFavoriteTeamsViewModel(scope.get(OurArenaRepository::class, null, null))
    }
}
