/*
 * Receives from the channel up to the given index, dropping earlier elements, and returns that
 * element.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.elementAt

suspend fun ChannelElementAtContinuation(receiver: ReceiveChannel<Any?>, data: Int): Any? {
    return receiver.elementAt(data)
}
