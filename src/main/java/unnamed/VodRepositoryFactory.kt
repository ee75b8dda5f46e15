/*
 * Koin definition that resolves the repository's four dependencies from the scope and constructs
 * VodRepositoryImpl.
 */
package unnamed

import com.zenvelio.iptv.data.DataExoHelper
import com.zenvelio.iptv.data.dispatchers.AppDispatchers
import com.zenvelio.iptv.data.local.vod.VodLocalDataSource
import com.zenvelio.iptv.data.remote.api.NetworkDataSource
import com.zenvelio.iptv.data.repository.VodRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val VodRepositoryFactory: Scope.(ParametersHolder) -> VodRepositoryImpl = {
    val network = get<NetworkDataSource>()
    val dispatchers = get<AppDispatchers>()
    val local = get<VodLocalDataSource>()
    val exoHelper = get<DataExoHelper>()
    VodRepositoryImpl(dispatchers, local, network, exoHelper)
}
