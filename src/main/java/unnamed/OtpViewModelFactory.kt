/*
 * Koin factory that builds an OTPViewModel from the UserRepository resolved in the given scope. It
 * ignores the parameters holder.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.OTPViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OtpViewModelFactory : (Scope, ParametersHolder) -> OTPViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OTPViewModel =
        OTPViewModel(scope.get<UserRepository>(null, null))
}
