package unnamed

import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.local.channel.ChannelLocalDataSourceImpl
import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChannelLocalDataSourceFactory : Lambda<ChannelLocalDataSourceImpl>(2), Function2<Scope, ParametersHolder, ChannelLocalDataSourceImpl> {
    companion object {
        val instance = ChannelLocalDataSourceFactory()
    }

    /**
     * Both dependencies are resolved from the Koin scope on every call. Injection parameters are
     * ignored, so nothing passed at the call site reaches the data source.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ChannelLocalDataSourceImpl {
        return ChannelLocalDataSourceImpl(
            scope.get(ChannelsDatabase::class, null, null),
            scope.get(Prefs::class, null, null)
        )
    }
}
