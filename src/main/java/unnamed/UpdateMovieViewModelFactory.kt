/*
 * Koin definition that builds an UpdateMovieViewModel around the VodRepository bound in the scope,
 * with no qualifier or parameters, and ignores the parameters holder.
 */
package unnamed

import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.vod.shows.UpdateMovieViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateMovieViewModelFactory :
    Function2<Scope, ParametersHolder, UpdateMovieViewModel> {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): UpdateMovieViewModel {
        return UpdateMovieViewModel(
            scope.get(
                VodRepository::class,
                null, null
            )
        )
    }
}
