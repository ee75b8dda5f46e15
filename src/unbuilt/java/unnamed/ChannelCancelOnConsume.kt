/*
 * Cancels the held receive channel with the given throwable as the cause; a null throwable means
 * no failure.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed

class ChannelCancelOnConsume : Function1<Throwable?, Unit> {
    private final val channel: ReceiveChannel<*>
    private final val mode: Int

    constructor(channel: ReceiveChannel<*>, mode: Int) {
        this.mode = mode
        this.channel = channel
    }

    override operator fun invoke(throwable: Throwable?) {
        val ch = channel
        // Both modes make the same call, so the mode has no effect on the outcome.
        when (mode) {
            0 -> {
                ch.cancelConsumed(throwable)
            }
            else -> {
                ch.cancelConsumed(throwable)
            }
        }
    }
}
