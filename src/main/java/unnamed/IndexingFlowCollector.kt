/*
 * Pairs each emitted value with a running index from a shared counter and passes the pair
 * downstream.
 */
package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class IndexingFlowCollector<T>(private val downstream: FlowCollector<IndexedValue<T>>,
                               private val index: Ref.IntRef) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val currentIndex = index.element
        index.element = currentIndex + 1
        // The counter wraps after Int.MAX_VALUE: that value is emitted, the counter becomes
        // negative, and the next emit throws.
        if (currentIndex < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        downstream.emit(IndexedValue(currentIndex, value))
    }
}
