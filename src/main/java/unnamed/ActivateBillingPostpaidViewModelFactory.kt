/*
 * Builds ActivateBillingPostpaidViewModel for Koin by resolving its UserRepository from the given
 * scope; the single shared instance serves as the definition lambda.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.ActivateBillingPostpaidViewModel
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ActivateBillingPostpaidViewModelFactory : (Scope, ParametersHolder) -> ActivateBillingPostpaidViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivateBillingPostpaidViewModel =
        ActivateBillingPostpaidViewModel(scope.get(userRepositoryClass, null, null))

    companion object {
        private val userRepositoryClass: KClass<UserRepository> = UserRepository::class

        val instance: ActivateBillingPostpaidViewModelFactory = ActivateBillingPostpaidViewModelFactory()
    }
}
