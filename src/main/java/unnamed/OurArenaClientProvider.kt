/*
 * Creates the network service from the data source's client and passes passableConstants on every
 * call.
 */
package unnamed

import com.zenvelio.iptv.data.remote.api.our_arena.OurArenaNetworkDataSource

class OurArenaClientProvider(
    private val dataSource: OurArenaNetworkDataSource,
) : Function0<Any?> {

    override operator fun invoke(): Any? {
		return dataSource.client.create(dataSource.passableConstants)
	}
}
