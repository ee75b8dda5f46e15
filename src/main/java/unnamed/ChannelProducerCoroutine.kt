/*
 * Forwards every element received from the channel into the producer scope, suspending on each
 * send until the channel ends.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun channelProducerCoroutine(
    producerScope: ProducerScope<Any?>,
    channel: ReceiveChannel<Any?>
) {
    val iterator = channel.iterator()
    while (iterator.hasNext()) {
        producerScope.send(iterator.next())
    }
}
