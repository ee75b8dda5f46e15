/*
 * Koin definition that creates a SignUpViewModel with the UserRepository resolved from the given
 * scope by type alone. The ParametersHolder is ignored, and the stateless factory is exposed as a
 * single INSTANCE.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.SignUpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class SignUpViewModelFactory : Function2<Scope, ParametersHolder, SignUpViewModel> {

    public companion object {
        @JvmField
        public val INSTANCE: SignUpViewModelFactory = SignUpViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): SignUpViewModel =  SignUpViewModel(
        scope.get(UserRepository::class, qualifier = null, parameters = null)
    )
}
