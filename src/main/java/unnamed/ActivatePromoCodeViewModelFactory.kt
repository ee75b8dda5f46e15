/*
 * Koin definition lambda that builds an ActivatePromoCodeViewModel from the UserRepository in the
 * resolving scope. The parameters holder is not used.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.ActivatePromoCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivatePromoCodeViewModelFactory {
    val FACTORY = { scope: Scope, parametersHolder: ParametersHolder ->
        ActivatePromoCodeViewModel(scope.get<UserRepository>())
    }
}
