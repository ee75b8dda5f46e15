/*
 * Sends an element on a broadcast channel, then, under the channel's lock, records whether the
 * send succeeded for a waiting select and tries to complete that select.
 */
package unnamed

import kotlinx.coroutines.channels.BroadcastChannelImpl
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.selects.TrySelectDetailedResult

class BroadcastSendSelect(private val channel: BroadcastChannelImpl<Any?>,
                                             private val element: Any?,
                                             private val selectInstance: SelectInstance<Any?>) {

    suspend fun sendAndSelect() {
        val sent = try {
            channel.send(element)
            true
        } catch (e: Throwable) {
            // A send that failed only because the channel was closed completes the select with CHANNEL_CLOSED
            if (!channel.isClosedForSend || e !is ClosedSendChannelException && channel.sendException !== e) {
                throw e
            }
            false
        }
        // The lock makes storing the result in p, the select attempt and the removal happen as one
        // step.
        val lock = channel.m
        lock.lock()
        try {
            // The stored value is Unit for a delivered element, or CHANNEL_CLOSED when the send
            // failed because the channel closed.
            channel.p[selectInstance] = if (sent) Unit else CHANNEL_CLOSED
            val detailedResult = (selectInstance as SelectImplementation<Any?>).trySelectDetailed(channel, Unit)
            // On REREGISTER the entry stays in p so the select can use it again; any other outcome
            // removes it.
            if (detailedResult != TrySelectDetailedResult.REREGISTER) {
                channel.p.remove(selectInstance)
            }
        } finally {
            lock.unlock()
        }
    }
}
