/*
 * Koin definition function that builds a RadioRepositoryImpl from the dispatchers, the network
 * data source and the radio local data source, all resolved in the given scope.
 */
package unnamed

import com.zenvelio.iptv.data.dispatchers.AppDispatchers
import com.zenvelio.iptv.data.local.radio.RadioLocalDataSource
import com.zenvelio.iptv.data.remote.api.NetworkDataSource
import com.zenvelio.iptv.data.repository.RadioRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class RadioRepositoryFactory : Function2<Scope, ParametersHolder, RadioRepositoryImpl> {
    /**
     * Each get throws if the scope has no definition for that type, so all three must be
     * registered.
     */
    override operator fun invoke(scope: Scope, holder: ParametersHolder): RadioRepositoryImpl =
        RadioRepositoryImpl(scope.get(AppDispatchers::class, null, null), scope.get(NetworkDataSource::class,
                null, null), scope.get(RadioLocalDataSource::class, null, null))

    /**
     * The class holds no state, so this one instance can be shared.
     */
    public companion object {
        @JvmField
        public val INSTANCE: RadioRepositoryFactory = RadioRepositoryFactory()
    }
}
