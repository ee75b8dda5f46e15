/*
 * Koin definition that creates VerifySignUpTopChannelViewModel with the UserRepository resolved
 * from the scope. The parameters holder is unused, and resolution throws if no repository is
 * registered.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.VerifySignUpTopChannelViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VerifySignUpViewModelDefinition : Function2<Scope, ParametersHolder, VerifySignUpTopChannelViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VerifySignUpTopChannelViewModel {
        return VerifySignUpTopChannelViewModel(
            scope.get(clazz = UserRepository::class, qualifier = null, parameters = null)
        )
    }
}
