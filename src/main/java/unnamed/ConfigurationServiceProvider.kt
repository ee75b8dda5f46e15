/*
 * Each call asks the data source's client to create a configuration service from the source's
 * constants, and returns the result untyped.
 */
package unnamed

import com.zenvelio.iptv.data.remote.api.user.UserNetworkDataSource

class ConfigurationServiceProvider(val source: UserNetworkDataSource) : () -> Any? {

    override operator fun invoke(): Any? {
        return source.client.createConfigurationService(source.passableConstants)
    }
}
