/*
 * Forwards every item of a channel to a producer, pairing each item with its zero-based arrival
 * position.
 */
package unnamed

import kotlin.collections.IndexedValue
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

class IndexedChannelProducer<T>(private val channel: ReceiveChannel<T>)
{
    suspend fun produce(producer: ProducerScope<IndexedValue<T>>)
    {
        var index = 0
        // The loop ends only once the channel is closed and drained. For example, items a and b
        // arrive as (0, a) and (1, b).
        for (item in channel)
        {
            producer.send(IndexedValue(index, item))
            index++
        }
    }
}
