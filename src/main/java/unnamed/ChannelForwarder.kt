/*
 * Drains a receive channel into a producer scope, forwarding only the values the predicate
 * accepts, and returns once the channel is closed and empty.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

class ChannelForwarder(
    private val channel: ReceiveChannel<Any?>,
    private val transform: suspend (Any?) -> Boolean,
) {
    suspend fun forward(producerScope: ProducerScope<Any?>) {
        // Only values accepted by the predicate are passed on
        for (value in channel) {
            if (transform(value)) {
                producerScope.send(value)
            }
        }
    }
}
