/*
 * Casts owner to a channel and suspends, gathering every received element into a list until the
 * channel closes.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toList

suspend fun <T> toListContinuation(owner: Any): List<T> {
    return (owner as ReceiveChannel<*>).toList() as List<T>
}
