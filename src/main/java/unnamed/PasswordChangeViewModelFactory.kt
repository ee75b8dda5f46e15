/*
 * Koin definition that builds a PasswordChangeViewModel from the UserRepository resolved in the
 * given scope with no qualifier, ignoring the passed parameters.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.PasswordChangeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PasswordChangeViewModelFactory : Function2<Scope, ParametersHolder, PasswordChangeViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PasswordChangeViewModel {
        return PasswordChangeViewModel(scope.get(UserRepository::class, null, null))
    }
}
