package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.first

/**
 * Returns the channel's first element and cancels the channel; an empty channel throws.
 */
suspend fun <T> FirstChannelContinuation(chan: ReceiveChannel<T>): T {
    return chan.first()
}
