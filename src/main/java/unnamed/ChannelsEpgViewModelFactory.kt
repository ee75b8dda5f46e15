/*
 * Koin definition that builds a ChannelsEpgViewModel by resolving its ChannelRepository from the
 * scope with no qualifier or parameters.
 */
package unnamed

import com.zenvelio.iptv.data.repository.ChannelRepository
import com.zenvelio.iptv.data.viewmodels.channel.ChannelsEpgViewModel

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChannelsEpgViewModelFactory : Lambda<ChannelsEpgViewModel>(2), Function2<Scope, ParametersHolder, ChannelsEpgViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ChannelsEpgViewModel {
        // The passed ParametersHolder is never read, so any parameters given at injection have no
        // effect.
        return ChannelsEpgViewModel(scope.get<ChannelRepository>(ChannelRepository::class, null, null))
    }
}
