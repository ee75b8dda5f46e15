/*
 * Koin definition that builds a UserRepositoryImpl from the dispatchers, network source and local
 * source resolved in the given scope; the definition's parameters are ignored.
 */
package unnamed

import com.zenvelio.iptv.data.dispatchers.AppDispatchers
import com.zenvelio.iptv.data.local.user.UserLocalDataSource
import com.zenvelio.iptv.data.remote.api.user.UserNetworkDataSource
import com.zenvelio.iptv.data.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public val userRepositoryDefinition: Function2<Scope, ParametersHolder, UserRepositoryImpl> = {scope: Scope, _: ParametersHolder -> UserRepositoryImpl(scope.get<AppDispatchers>(), scope.get<UserNetworkDataSource>(), scope.get<UserLocalDataSource>())}
