/*
 * Producer body that reads the source channel in order and, for each element, drains the channel
 * returned by transform into the producer before it takes the next element.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toChannel

class FlatMapChannelProducer<T : Any, R : Any>(val source: ReceiveChannel<T>, val transform: suspend (T) -> ReceiveChannel<R>) : suspend (ProducerScope<R>) -> Unit {
    override suspend fun invoke(p1: ProducerScope<R>) {
        // Forwards every element of each mapped channel into the producer
        for (element in source) {
            transform(element).toChannel(p1)
        }
    }
}
