/*
 * Reduces a flow into a shared ref that starts at the NULL marker. The first value is stored as it
 * is, and each later value is combined with the running result by transform. Summing 1, 2, 3
 * leaves 1, then 3, then 6.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class AccumulatingCollector<T, R>(
    val result: Ref.ObjectRef<Any?>,
    val transform: suspend (previous: R, current: T) -> R
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        result.element = if (result.element === NULL) {
            value
        } else {
            @Suppress("UNCHECKED_CAST")
            transform(result.element as R, value)
        }
    }
}
