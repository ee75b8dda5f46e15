/*
 * Koin factory for SelfCareUrlViewModel that resolves UserRepository from the scope without a
 * qualifier or parameters; the supplied parameters go unused.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.SelfCareUrlViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelfCareUrlViewModelCreator : Function2<Scope, ParametersHolder, SelfCareUrlViewModel> {

	override operator fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): SelfCareUrlViewModel {
		return SelfCareUrlViewModel(scope.get<UserRepository>(UserRepository::class, null, null))
	}
}
