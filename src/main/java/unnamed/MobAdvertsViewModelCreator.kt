/*
 * Koin factory lambda that builds GetMobAdvertsViewModel from the UserRepository bound in the
 * scope; the parameters holder goes unused, and resolution passes no qualifier and no parameters.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.GetMobAdvertsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MobAdvertsViewModelCreator : Function2<Scope, ParametersHolder, GetMobAdvertsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetMobAdvertsViewModel {
        return GetMobAdvertsViewModel(scope.get(UserRepository::class, null, null))
    }
}
