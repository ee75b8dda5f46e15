/*
 * Koin definition that builds a LogoutViewModel from the scope's default UserRepository binding.
 * Resolution parameters are ignored.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.LogoutViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LogoutViewModelFactory : Function2<Scope, ParametersHolder, LogoutViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): LogoutViewModel {
        return LogoutViewModel(
            scope.get<UserRepository>(null, null)
        )
    }
}
