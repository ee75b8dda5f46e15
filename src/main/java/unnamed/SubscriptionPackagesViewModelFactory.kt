/*
 * Koin definition function that builds a SubscriptionPackagesViewModel from the UserRepository
 * resolved in the scope, with no qualifier and no parameters; the ParametersHolder is ignored.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.SubscriptionPackagesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SubscriptionPackagesViewModelFactory : Function2<Scope, ParametersHolder, SubscriptionPackagesViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SubscriptionPackagesViewModel = SubscriptionPackagesViewModel(p1.get<UserRepository>(UserRepository::class, null, null))
}
