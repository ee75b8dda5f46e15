/*
 * Forwards to this producer every element of the given channel except the first count, which are
 * read and discarded; a negative count fails the require check.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <E> ProducerScope<E>.channelTakeCoroutine(channel: ReceiveChannel<E>, count: Int) {
    require(count >= 0) { "Requested element count $count is less than zero." }
    // With count 0 nothing is skipped; entering the loop would decrement remaining to -1, miss
    // zero and discard everything.
    if (count > 0) {
        var remaining = count
        // skip the first count elements
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            iterator.next()
            // Pre-decrement stops after exactly count reads, so count 2 discards two elements; if
            // the channel closes sooner, nothing is forwarded.
            if (--remaining == 0) break
        }
    }
    // forward everything that is left
    for (element in channel) {
        send(element)
    }
}
