/*
 * A Koin definition that builds a GetCountriesViewModel from the scope's UserRepository.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.GetCountriesViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

object GetCountriesViewModelFactory : Lambda<GetCountriesViewModel>(2), Function2<Scope, ParametersHolder, GetCountriesViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetCountriesViewModel {
        // Resolves the repository with no qualifier and no parameters; the parameters passed in
        // are not used.
        return GetCountriesViewModel(scope.get<UserRepository>(null as Qualifier?, null))
    }
}
