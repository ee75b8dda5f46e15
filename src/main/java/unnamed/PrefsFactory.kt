/*
 * Koin definition function that builds a Prefs from the Android context held by the given scope,
 * without reading the definition parameters.
 */
package unnamed

import com.zenvelio.iptv.data.Prefs
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PrefsFactory : Function2<Scope, ParametersHolder, com.zenvelio.iptv.data.Prefs> {
    override operator fun invoke(single: Scope, definitionParameters: ParametersHolder): com.zenvelio.iptv.data.Prefs {
        return com.zenvelio.iptv.data.Prefs(single.androidContext())
    }
}
