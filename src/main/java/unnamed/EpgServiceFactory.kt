/*
 * Returns whatever the data source's client builds through createEpgService from its passable
 * constants, typed as Any.
 */
package unnamed

import com.zenvelio.iptv.data.remote.api.user.UserNetworkDataSource

class EpgServiceFactory(val dataSource: UserNetworkDataSource) :
    Function0<Any> {
    override fun invoke(): Any {
        return this.dataSource.client
            .createEpgService(this.dataSource.passableConstants)
    }
}
