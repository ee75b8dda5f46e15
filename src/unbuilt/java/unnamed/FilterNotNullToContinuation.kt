/*
 * Drains the channel into destination, skipping nulls, and returns that same collection once the
 * channel closes.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.filterNotNullTo

suspend fun <E : Any, C : MutableCollection<E>> ReceiveChannel<E?>.filterNotNullToContinuation(
    destination: C
): C {
    return filterNotNullTo(destination)
}
