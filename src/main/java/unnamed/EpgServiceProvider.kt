/*
 * Each invoke asks the network client to create the EPG service using passableConstants.
 */
package unnamed

import com.zenvelio.iptv.data.remote.api.NetworkDataSource

class EpgServiceProvider(
    private val networkDataSource: NetworkDataSource
) : () -> Any {
    override fun invoke(): Any = (networkDataSource.client
        .createEpgService(networkDataSource.passableConstants))
}
