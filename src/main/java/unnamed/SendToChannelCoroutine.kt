/*
 * Coroutine block that sends one element to a channel and suspends while the channel cannot accept
 * it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

class SendToChannelCoroutine<E>(
    private val channel: SendChannel<E>,
    private val element: E
) : suspend (CoroutineScope) -> Unit {
	
	override suspend fun invoke(scope: CoroutineScope) {
		channel.send(element)
	}
}
