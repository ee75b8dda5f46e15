/*
 * Koin definition lambda that builds a ChannelGroupsViewModel from the ChannelRepository resolved
 * in the given scope, ignoring the parameters holder.
 */
package unnamed

import com.zenvelio.iptv.data.repository.ChannelRepository
import com.zenvelio.iptv.data.viewmodels.channel.ChannelGroupsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChannelGroupsViewModelFactory : Function2<Scope, ParametersHolder, ChannelGroupsViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ChannelGroupsViewModel {
        // The lookup uses no qualifier and no parameters.
        return ChannelGroupsViewModel(scope.get<ChannelRepository>(ChannelRepository::class, null, null))
    }
}
