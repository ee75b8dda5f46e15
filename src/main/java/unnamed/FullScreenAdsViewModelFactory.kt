/*
 * Koin calls this definition with a scope and a parameter holder, but only the scope is used, and
 * no parameters reach the repository lookup.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.GetFullScreenAdsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds [GetFullScreenAdsViewModel] from the scoped [UserRepository].
 */
object FullScreenAdsViewModelFactory : (Scope, ParametersHolder) -> GetFullScreenAdsViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetFullScreenAdsViewModel {
        // The null qualifier and null parameters request the unqualified UserRepository binding.
        return GetFullScreenAdsViewModel(scope.get(UserRepository::class, null, null))
    }
}
