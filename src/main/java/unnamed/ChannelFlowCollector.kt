/*
 * Collects a ChannelFlow by starting its producer in the calling scope and emitting every received
 * element into the collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * The opt-in is required because produceImpl is internal coroutines API.
 */
@OptIn(InternalCoroutinesApi::class)
public suspend fun <T> CoroutineScope.collectChannelFlow(
        collector: FlowCollector<T>,
        flow: ChannelFlow<T>) {
    collector.emitAll(flow.produceImpl(this))
}
