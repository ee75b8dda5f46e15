/*
 * Koin definition lambda that builds the VOD local data source on the ChannelsDatabase resolved
 * from the scope, ignoring the definition parameters.
 */
package unnamed

import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase
import com.zenvelio.iptv.data.local.vod.VodLocalDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VodLocalDataSourceFactory : Function2<Scope, ParametersHolder, VodLocalDataSourceImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): VodLocalDataSourceImpl {
        return VodLocalDataSourceImpl(scope.get<ChannelsDatabase>(ChannelsDatabase::class, null, null))
    }
}
