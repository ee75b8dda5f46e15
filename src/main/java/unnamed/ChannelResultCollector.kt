package unnamed

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits successful channel results to [collector]; returns false once the channel is closed, or
 * throws its close cause if it has one.
 */
class ChannelResultCollector(private val collector: FlowCollector<Any?>) {
    /**
     * A closed result is never a success, so nothing is emitted for it. False tells the caller to
     * stop receiving.
     */
    suspend fun collect(result: ChannelResult<Any?>): Boolean {
        if (result.isSuccess) {
            collector.emit(result.getOrNull())
        }
        if (result.isClosed) {
            result.exceptionOrNull()?.let { throw it }
            return false
        } else {
            return true
        }
    }
}
