/*
 * Exposes a buffered channel's select-for-receive registration as a three-argument function object
 * that passes both arguments straight through.
 */
package unnamed

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance

object RegisterSelectReceiveRef : Function3<BufferedChannel<*>, SelectInstance<*>, Any?, Unit> {
    override fun invoke(channel: BufferedChannel<*>, select: SelectInstance<*>, param: Any?) =
        channel.registerSelectForReceive(select, param)
}
