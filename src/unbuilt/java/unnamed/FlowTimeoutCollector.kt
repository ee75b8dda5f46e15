/*
 * Moves a flow's items through a channel and repeatedly selects between receiving the next result
 * and a timeout, looping while the chosen clause returns true.
 */
package unnamed

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

class FlowTimeoutCollector<T>(private val timeout: Duration, private val flow: Flow<T>) {
    suspend fun CoroutineScope.collectWithTimeout(collector: FlowCollector<T>) {
        // A zero or negative timeout fails at once, before the flow is started.
        if (timeout <= Duration.ZERO) throw TimeoutCancellationException("Timed out immediately")
        // buffer(0) gives a rendezvous channel, so the producer waits until each item is received.
        val channel = flow.buffer(0).produceIn(this)
        var result: Boolean
        do {
            result = select<Boolean> {
                channel.onReceiveCatching(ChannelResultCollector(collector))
                onTimeout(timeout, TimeoutLambda(timeout))
            }
        } while (result)
    }
}
