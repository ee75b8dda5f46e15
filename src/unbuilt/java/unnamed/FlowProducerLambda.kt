/*
 * Sends every element of the flow into the producer's channel through a ChannelSendCollector.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

public suspend fun <T> FlowProducerLambda(producer: ProducerScope<T>, flow: Flow<T>) {
    flow.collect(ChannelSendCollector(producer, 1))
}
