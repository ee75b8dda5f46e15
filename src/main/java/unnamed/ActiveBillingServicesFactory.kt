/*
 * Builds an ActiveBillingServicesViewModel for Koin by taking the UserRepository from the given
 * scope; the parameters holder is never read.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.ActiveBillingServicesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActiveBillingServicesFactory: (Scope, ParametersHolder)-> ActiveBillingServicesViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActiveBillingServicesViewModel {
        // Null qualifier and null parameters ask Koin for the default UserRepository binding.
        return ActiveBillingServicesViewModel(scope.get(UserRepository::class,null,null))
    }
}
