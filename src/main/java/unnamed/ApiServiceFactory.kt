/*
 * Builds an API service by handing the source's constants to its client's create call.
 */
package unnamed

import com.zenvelio.iptv.data.remote.api.NetworkDataSource

@Suppress("unused")
class ApiServiceFactory(private val source: NetworkDataSource) : () -> Any?
{
    override fun invoke(): Any? = source.client.create(source.passableConstants)
}
