/*
 * Koin factory lambda that builds ActiveBillingAccountViewModel, resolving its UserRepository from
 * the given scope with no qualifier or parameters.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.ActiveBillingAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ActiveBillingAccountViewModelFactory:  ((Scope, ParametersHolder) -> ActiveBillingAccountViewModel) = { x , y -> ActiveBillingAccountViewModel( x.get<UserRepository>( null,null)) }
