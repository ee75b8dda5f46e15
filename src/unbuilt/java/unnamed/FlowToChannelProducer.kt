/*
 * Producer body that collects the flow with a ProducerScopeCollector over the given scope,
 * returning when collection ends.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

class FlowToChannelProducer<T : Any>(val flow: Flow<T>) : suspend (ProducerScope<T>) -> Unit {
    override suspend fun invoke(p1: ProducerScope<T>) {
        flow.collect(ProducerScopeCollector(p1, 0))
    }
}
