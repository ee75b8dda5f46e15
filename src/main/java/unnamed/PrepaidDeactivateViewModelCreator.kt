/*
 * Koin factory that builds a PrepaidDeactivateBillingServiceViewModel from the scope's
 * UserRepository and ignores the passed parameters.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.PrepaidDeactivateBillingServiceViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PrepaidDeactivateViewModelCreator : (Scope, ParametersHolder) -> PrepaidDeactivateBillingServiceViewModel {
    /**
     * Resolves UserRepository with no qualifier and no parameters.
     */
    override fun invoke(_scope: Scope, _params: ParametersHolder) =
            PrepaidDeactivateBillingServiceViewModel(_scope.get(UserRepository::class, null, null))
}
