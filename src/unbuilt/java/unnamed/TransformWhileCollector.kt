/*
 * Re-emits upstream values through transform until it returns false. It then stops upstream
 * collection by throwing an abort exception tied to its own collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.checkOwnership

internal fun Flow<Any?>.transformWhile(
    transform: suspend FlowCollector<Any?>.(Any?) -> Boolean
): Flow<Any?> = flow {
    val downstream = this
    // stops the upstream collection once transform returns false
    val collector = object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (!downstream.transform(value)) {
                throw AbortFlowException(this)
            }
        }
    }
    try {
        this@transformWhile.collect(collector)
    } catch (e: AbortFlowException) {
        // checkOwnership rethrows aborts raised by other collectors, so only this collector's own
        // stop is swallowed.
        e.checkOwnership(collector)
    }
}
