/*
 * Sends each emitted value into a shared channel, tagged with this collector's index, so the
 * receiver can tell the sources apart.
 */
package unnamed

import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.collections.IndexedValue

class IndexedChannelCollector(
    val channel: Channel<IndexedValue<Any?>>,
    val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
        // After each send, yield lets other coroutines run.
        yield()
    }
}
