package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.ConfigurationViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Represents a view model factory method for the [ConfigurationViewModel].
 */
val ConfigurationViewModelFactory: Scope.(ParametersHolder) -> ConfigurationViewModel =
    { ConfigurationViewModel(get<UserRepository>()) }
