/*
 * Sends transform(index, element) for each received element, in order, with index counting from 0.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <T, R> ProducerScope<R>.indexedMap(
    channel: ReceiveChannel<T>,
    transform: suspend (Int, T) -> R
) {
    var index = 0
    for (element in channel) {
        send(transform(index++, element))
    }
}
