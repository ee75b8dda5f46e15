/*
 * Function wrapper that forwards the select object and message to the channel's
 * processResultSelectSend.
 */
package unnamed

import kotlinx.coroutines.channels.BufferedChannel

object ProcessResultSelectSendRef : Function3<BufferedChannel<*>, Any?, Any?, Any?> {
    override fun invoke(
        channel: BufferedChannel<*>,
        select: Any?,
        message: Any?,
    ) = channel.processResultSelectSend(select, message)
}
