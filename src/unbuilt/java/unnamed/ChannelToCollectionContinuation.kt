/*
 * Suspends while receiving every element into destination until the channel closes, then returns
 * that same destination.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toCollection

internal suspend inline fun <E, C : MutableCollection<in E>> ReceiveChannel<E>.channelToCollection(destination: C): C =
    toCollection(destination)
