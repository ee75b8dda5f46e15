/*
 * On each invocation returns whatever the data source's client creates from the held constants.
 */
package unnamed

import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.remote.api.highlights.HighlightsNetworkDataSource

class HighlightsApiProvider(
    private val source: HighlightsNetworkDataSource,
    private val constants: PassableConstants
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return source.client.create(constants)
    }
}
