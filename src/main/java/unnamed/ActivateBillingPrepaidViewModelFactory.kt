/*
 * Supplies a Koin factory that builds ActivateBillingPrepaidViewModel with a UserRepository
 * resolved from the scope at call time; the parameters holder is not read.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.ActivateBillingPrepaidViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActivateBillingPrepaidViewModelFactory : (Scope, ParametersHolder) -> ActivateBillingPrepaidViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivateBillingPrepaidViewModel {
        return ActivateBillingPrepaidViewModel(scope.get<UserRepository>())
    }
}
