/*
 * A Koin definition that builds a ChannelEpgViewModel from the ChannelRepository in the given
 * scope, with no qualifier; any parameters passed in are ignored.
 */
package unnamed

import com.zenvelio.iptv.data.repository.ChannelRepository
import com.zenvelio.iptv.data.viewmodels.channel.ChannelEpgViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChannelEpgViewModelDefinition : Function2<Scope, ParametersHolder, ChannelEpgViewModel> {
  override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChannelEpgViewModel {
    val repo: ChannelRepository = scope.get(ChannelRepository::class, null, null)
    return ChannelEpgViewModel(repo)
  }
}
