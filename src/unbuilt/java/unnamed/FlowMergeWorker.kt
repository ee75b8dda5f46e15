/*
 * Collects the flow at index into a shared channel through an IndexedChannelCollector; remaining
 * must start at the number of flows, and the finally block runs even on failure or cancellation.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

class FlowMergeWorker(
    private val flows: Array<Flow<Any?>>,
    private val index: Int,
    private val remaining: AtomicInteger,
    private val channel: Channel<Any?>,
) {
    suspend fun work() {
        try {
            flows[index].collect(IndexedChannelCollector(channel, index))
        } finally {
            // The last finished flow closes the shared channel
            if (remaining.decrementAndGet() == 0) {
                channel.close()
            }
        }
    }
}
