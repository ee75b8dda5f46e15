package unnamed

import com.zenvelio.iptv.data.remote.api.user.UserNetworkDataSource

class OurNoSslClientProvider(@JvmField val source: UserNetworkDataSource) : () -> Any? {
    /**
     * Nothing is cached: each call builds a client from the source's current client and
     * passableConstants.
     */
    override fun invoke() = source.client.createOurNoSSL(source.passableConstants)
}
