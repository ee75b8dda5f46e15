/*
 * Koin definition building a HomeTvViewModel with the UserRepository from the scope, unqualified;
 * passed parameters go unused.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.HomeTvViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeTvViewModelDefinition : Function2<Scope, ParametersHolder, HomeTvViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): HomeTvViewModel = HomeTvViewModel(scope.get(UserRepository::class, null, null))
}
