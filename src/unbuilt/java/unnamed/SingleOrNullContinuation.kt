package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.singleOrNull

/**
 * Suspends until the channel yields its single element, or null.
 */
suspend fun <E> ReceiveChannel<E>.SingleOrNullContinuation(): E? {
    // Null when the channel is empty or holds more than one element.
    return singleOrNull()
}
