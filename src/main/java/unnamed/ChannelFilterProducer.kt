package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

class ChannelFilterProducer<E>(
    val channel: ReceiveChannel<E>,
    val filter: suspend (E) -> Boolean
)

/**
 * Skips leading elements of [channel] while [filter] holds, then sends the first
 * element that fails it and every following element to [producer].
 */
suspend fun <E> ChannelFilterProducer<E>.produce(producer: SendChannel<E>) {
    for (element in channel) {
        if (!filter(element)) {
            producer.send(element)
            // After the first failing element, the rest are forwarded without calling the filter
            // again.
            for (item in channel) {
                producer.send(item)
            }
            break
        }
    }
}
