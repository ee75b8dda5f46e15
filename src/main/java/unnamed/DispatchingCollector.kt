/*
 * Flow collector whose emit is chosen by mode: 0 checks for cancellation and then forwards to a
 * delegate collector, 1 flattens a Flow value into that delegate, and any other mode appends to a
 * delegate collection.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DispatchingCollector(
    private val delegate: Any,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                currentCoroutineContext().ensureActive()
                @Suppress("UNCHECKED_CAST")
                (delegate as FlowCollector<Any?>).emit(value)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                emitAll(value as Flow<Any?>)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                (delegate as MutableCollection<Any?>).add(value)
            }
        }
    }

    suspend fun emitAll(flow: Flow<Any?>) {
        @Suppress("UNCHECKED_CAST")
        (delegate as FlowCollector<Any?>).emitAll(flow)
    }
}
