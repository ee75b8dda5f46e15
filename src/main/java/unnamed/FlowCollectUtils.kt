/*
 * Helpers that end a Flow collection early by throwing the internal AbortFlowException, which is
 * why the visibility errors are suppressed. emitAbort emits one value and then aborts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.checkOwnership

suspend fun <T> FlowCollector<T>.emitAbort(value: T, caller: Any): Nothing {
    emit(value)
    throw AbortFlowException(caller)
}

suspend fun <T> Flow<T>.collectWhile(predicate: suspend (value: T) -> Boolean) {
    // Aborts the upstream collection as soon as the predicate rejects a value
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            if (!predicate(value)) {
                throw AbortFlowException(this)
            }
        }
    }
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        // Rethrows an abort raised by a different collector, so only this collector's own abort is
        // swallowed.
        e.checkOwnership(collector)
    }
}
