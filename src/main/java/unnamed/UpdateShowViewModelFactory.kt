/*
 * Koin definition function that creates a new UpdateShowViewModel on each invoke, taking its
 * VodRepository from the calling scope and ignoring the passed parameters.
 */
package unnamed

import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.vod.shows.UpdateShowViewModel


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateShowViewModelFactory : Function2<Scope, ParametersHolder, UpdateShowViewModel> {
    companion object {
        @JvmField
        val INSTANCE = UpdateShowViewModelFactory()
    }
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UpdateShowViewModel = UpdateShowViewModel(
        scope.get<VodRepository>()
    )
}
