/*
 * Copies elements from a receive channel into a producer scope, sending only the first element
 * seen for each key computed by transform and dropping later ones.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

class DistinctSendLambda(val channel: ReceiveChannel<Any?>, val transform: suspend (Any?) -> Any?) {

    suspend operator fun invoke(receiveScope: ProducerScope<Any?>) {
        // Keys are kept for the whole run, so the set grows with the number of distinct keys.
        val keys = HashSet<Any?>()
        for (e in channel) {
            val key = transform(e)
            // Only the first element for each key is sent on
            if (!keys.contains(key)) {
                receiveScope.send(e)
                keys.add(key)
            }
        }
    }
}
