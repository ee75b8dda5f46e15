/*
 * Returns the channel's first received element, or null if the channel closes empty.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.firstOrNull

suspend fun <E> firstReceivedOrNull(channel: ReceiveChannel<E>): E? {
  return channel.firstOrNull()
}
