/*
 * Returns what the source's client creates from its passableConstants.
 */
package unnamed

import com.zenvelio.iptv.data.remote.api.user.UserNetworkDataSource

internal class UserApiServiceProvider(private val source: UserNetworkDataSource) : Function0<Any> {
    override fun invoke(): Any = source.client.create(source.passableConstants)
}
