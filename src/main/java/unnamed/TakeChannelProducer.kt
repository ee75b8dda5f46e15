/*
 * Sends elements from the channel to the producer scope until count of them have been sent, then
 * returns and leaves any remaining elements unread.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Producer body that forwards the first [count] elements of [channel].
 */
class TakeChannelProducer(
    @JvmField val channel: ReceiveChannel<Any?>,
    @JvmField val count: Int
) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(p1: ProducerScope<Any?>) {
        var remaining = count
        // A count of zero returns before reading anything, and a negative count throws.
        if (remaining == 0) {
            return
        }
        if (remaining < 0) {
            throw IllegalArgumentException("Requested element count $remaining is less than zero.")
        }
        for (element in channel) {
            p1.send(element)
            // With a count of 2, two elements are sent before returning, or fewer if the channel
            // closes first.
            if (--remaining == 0) {
                return
            }
        }
    }

}
