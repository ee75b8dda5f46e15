@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.fixedPeriodTicker
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.selects.select

suspend fun <T> Flow<T>.sampleFlow(scope: CoroutineScope, downstream: FlowCollector<T>, period: Long) {
    // The conflated channel keeps only the newest upstream value, so upstream never waits on the
    // ticker.
    val values = scope.produce(capacity = Channel.CONFLATED) {
        this@sampleFlow.collect { value -> send(value) }
    }
    var latest: Any? = null
    val ticker = scope.fixedPeriodTicker(period)
    // Select across the upstream value and ticker
    while (latest !== DONE) {
        select<Unit> {
            values.onReceiveCatching { result ->
                if (result.isSuccess) {
                    latest = result.getOrNull() ?: NULL
                } else {
                    // When upstream closes, its cause is thrown; otherwise the ticker stops and the
                    // loop ends, and a value not yet sampled is dropped.
                    result.exceptionOrNull()?.let { throw it }
                    ticker.cancel()
                    latest = DONE
                }
            }
            ticker.onReceive {
                // A tick with no new value emits nothing. Clearing latest means each value is
                // emitted at most once.
                val value = latest ?: return@onReceive
                latest = null
                @Suppress("UNCHECKED_CAST")
                downstream.emit((if (value === NULL) null else value) as T)
            }
        }
    }
}
