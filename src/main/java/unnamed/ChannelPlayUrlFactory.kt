/*
 * Builds a ChannelPlayUrlViewModel from a Koin scope, ignoring the passed parameters and resolving
 * its ChannelRepository from that scope.
 */
package unnamed

import com.zenvelio.iptv.data.repository.ChannelRepository
import com.zenvelio.iptv.data.viewmodels.channel.ChannelPlayUrlViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/* Produces the ChannelPlayUrl View Models */
object ChannelPlayUrlFactory :
    Function2<Scope, ParametersHolder, ChannelPlayUrlViewModel> {
    override fun invoke(
        model: Scope,
        parametersHolder: ParametersHolder
    ): ChannelPlayUrlViewModel {
        // Both nulls mean no qualifier and no parameters, so the scope's unqualified
        // ChannelRepository definition is used.
        return ChannelPlayUrlViewModel(model.get(ChannelRepository::class, null, null))
    }
}
