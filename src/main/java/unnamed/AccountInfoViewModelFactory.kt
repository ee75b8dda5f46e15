/*
 * Koin definition lambda that builds AccountInfoViewModel from the UserRepository resolved in the
 * given scope; the parameters holder is ignored.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.AccountInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountInfoViewModelFactory : Function2<Scope, ParametersHolder, AccountInfoViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountInfoViewModel =
        AccountInfoViewModel(
            scope.get(
                UserRepository::class,
                null,
                null
            )
        )
}
