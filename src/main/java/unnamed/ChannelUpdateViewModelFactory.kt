/*
 * Koin definition that builds a ChannelUpdateViewModel from the ChannelRepository resolved in the
 * given scope; the parameters holder is ignored.
 */
package unnamed

import com.zenvelio.iptv.data.repository.ChannelRepository
import com.zenvelio.iptv.data.viewmodels.channel.ChannelUpdateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChannelUpdateViewModelFactory : (Scope, ParametersHolder) -> ChannelUpdateViewModel {
    override fun invoke(s: Scope, p: ParametersHolder): ChannelUpdateViewModel {
        return ChannelUpdateViewModel(s.get<ChannelRepository>())
    }
}
