@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

/**
 * Running fold. The accumulator must start as the NULL marker so the first value seeds it. For
 * example, adding 1, 2, 3 emits 1, 3, 6.
 */
class AccumulatingCollector(
    private val accumulator: Ref.ObjectRef<Any?>,
    private val operation: suspend (Any?, Any?) -> Any?,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val current = accumulator.element
        // The first value is stored as is; later ones are folded into the accumulator.
        accumulator.element = if (current !== NULL) operation(current, value) else value
        downstream.emit(accumulator.element)
    }
}
