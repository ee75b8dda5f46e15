/*
 * Koin definition that builds UserLocalDataSourceImpl from the Moshi and Prefs instances resolved
 * in the scope; the parameters holder is ignored.
 */
package unnamed

import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.local.user.UserLocalDataSourceImpl
import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserLocalDataSourceFactory : (Scope, ParametersHolder) -> UserLocalDataSourceImpl {
    override fun invoke(s: Scope, p: ParametersHolder): UserLocalDataSourceImpl {
        return UserLocalDataSourceImpl(s.get<Moshi>(), s.get<Prefs>())
    }
}
