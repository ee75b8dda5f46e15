@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult

// Suspends until an element arrives or the channel is closed.
internal suspend fun <E> receiveCatching(channel: BufferedChannel<E>): ChannelResult<E> = channel.receiveCatching()
