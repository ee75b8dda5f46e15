/*
 * Suspends until the channel yields one element (true) or closes empty (false).
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.any

class ChannelAnyContinuation {
    suspend fun awaitAny(channel: ReceiveChannel<Any?>): Boolean = channel.any()
}
