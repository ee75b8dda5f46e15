/*
 * Returns whatever the data source's client builds through createOur from its passable constants,
 * typed as Any.
 */
package unnamed

import com.zenvelio.iptv.data.remote.api.user.UserNetworkDataSource

class OurServiceFactory(val dataSource: UserNetworkDataSource) :
    Function0<Any> {
    override fun invoke(): Any {
        return this.dataSource.client
            .createOur(this.dataSource.passableConstants)
    }
}
