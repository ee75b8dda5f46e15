/*
 * Drains the channel's pairs into destination, later duplicate keys overwriting earlier ones, and
 * returns it.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toMap

suspend fun <K, V, M : MutableMap<in K, in V>> ReceiveChannel<Pair<K, V>>.toResultMap(destination: M): M =
    toMap(destination)
