/*
 * Delegates emitting from the channel into the collector to ChannelUtils.emitAllFromChannel,
 * passing false as the last argument.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

class FlowChannelContinuation {
    suspend fun <T> collectChannel(collector: FlowCollector<T>, channel: ReceiveChannel<T>) =
        ChannelUtils.emitAllFromChannel(collector, channel, false)
}
