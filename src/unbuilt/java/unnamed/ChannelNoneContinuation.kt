/*
 * Reports whether the channel yields no elements, by delegating to none.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.none

public suspend fun <E> ReceiveChannel<E>.channelNone(): Boolean = none()
