/*
 * Koin definition that builds a LoginViewModel from the scope's unqualified UserRepository. Any
 * passed parameters are ignored, so every call resolves the same way.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginViewModelFactory : (Scope,ParametersHolder?) -> LoginViewModel
{
	override operator fun invoke(scope:Scope, parametersHolder: ParametersHolder?): LoginViewModel
	{
		return LoginViewModel(scope.get<UserRepository>(qualifier = null, parameters = null))
	}
}
