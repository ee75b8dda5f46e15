/*
 * Builds the radio local data source for Koin from the ChannelsDatabase resolved in the given
 * scope. Any supplied parameters are ignored.
 */
package unnamed

import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase
import com.zenvelio.iptv.data.local.radio.RadioLocalDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RadioLocalDataSourceFactory : (Scope, ParametersHolder) -> RadioLocalDataSourceImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RadioLocalDataSourceImpl =
        RadioLocalDataSourceImpl(scope.get<ChannelsDatabase>())
}
