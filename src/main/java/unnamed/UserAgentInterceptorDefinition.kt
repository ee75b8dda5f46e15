/*
 * A Koin definition that builds a UserAgentInterceptor from the PassableConstants in the given
 * scope, with no qualifier; any parameters passed in are ignored.
 */
package unnamed

import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.remote.api.user.UserAgentInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserAgentInterceptorDefinition : Function2<Scope, ParametersHolder, UserAgentInterceptor> {
  override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserAgentInterceptor {
    val constants: PassableConstants = scope.get(PassableConstants::class, null, null)
    return UserAgentInterceptor(constants)
  }
}
