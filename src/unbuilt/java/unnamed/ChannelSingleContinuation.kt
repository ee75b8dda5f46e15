/*
 * Returns the channel's only element through kotlinx single, which throws otherwise.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.single

suspend fun <E> ChannelSingleContinuation(channel: ReceiveChannel<E>): E {
	return channel.`single`()
}
