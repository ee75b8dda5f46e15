/*
 * Koin definition function that creates a SupportCallAcceptanceViewModel with the UserRepository
 * resolved from the scope; the parameters are not used.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.SupportCallAcceptanceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SupportCallAcceptanceViewModelFactory : (Scope, ParametersHolder) -> SupportCallAcceptanceViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        SupportCallAcceptanceViewModel(scope.get<UserRepository>())
}
