/*
 * Koin-style definition that builds a VerifySignUpViewModel from the UserRepository in the given
 * scope, ignoring the parameters; the companion holds one shared factory.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.VerifySignUpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VerifySignUpViewModelFactory : (Scope, ParametersHolder) -> VerifySignUpViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder) = VerifySignUpViewModel(scope.get<UserRepository>())

    companion object {
        val instance = VerifySignUpViewModelFactory()
    }
}
