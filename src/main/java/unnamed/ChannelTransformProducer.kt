/*
 * Feeds each item of the source channel through the suspending transform into the producer scope's
 * channel, one at a time, in order.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

class ChannelTransformProducer<T, R>(private val sourceChannel: ReceiveChannel<T>,
                                     private val transform: suspend (T) -> R) {

    suspend fun ProducerScope<R>.produceTransformed() {
        // consume cancels the source channel once the loop ends, whether normally or by an
        // exception.
        sourceChannel.consume {
            for (item in this) {
                send(transform(item))
            }
        }
    }
}
