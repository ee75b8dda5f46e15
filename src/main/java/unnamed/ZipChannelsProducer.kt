@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed

// Pairs each element of the right channel with the next element of the left one while the left has any;
// the right channel is consumed in every case.
class ZipChannelsProducer<T, R>(
    private val leftChannel: ReceiveChannel<T>, private val rightChannel: ReceiveChannel<R>,
    private val transform: (R, T) -> Any?
) {
    /**
     * Results are sent as transform(right, left). The left channel is not cancelled here.
     */
    suspend fun produce(producerScope: ProducerScope<Any?>) {
        val leftIterator = leftChannel.iterator()
        try {
            val rightIterator = rightChannel.iterator()
            var rightValue: R
            while (rightIterator.hasNext()) {
                rightValue = rightIterator.next()
                // Once the left channel is exhausted, the remaining right values are drained and
                // dropped, not sent.
                if (!leftIterator.hasNext()) continue
                producerScope.send(transform(rightValue, leftIterator.next()))
            }
        } catch (e: Throwable) {
            // On any failure, including cancellation, the right channel is cancelled with that
            // cause before the cause is rethrown.
            rightChannel.cancelConsumed(e)
            throw e
        }
        rightChannel.cancelConsumed(null)
    }
}
