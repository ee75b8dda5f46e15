package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

// Forwards elements of the channel until the action rejects one
fun <T> consumeEach(channel: ReceiveChannel<T>, action: suspend (T) -> Boolean): suspend ProducerScope<T>.() -> Unit = {
            for (item in channel) {
                // A rejected item is never sent and ends the forwarding.
                if (!action(item)) break
                send(item)
            }
        }
