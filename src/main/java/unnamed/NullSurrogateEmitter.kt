/*
 * Emits the value held in a shared reference to a collector, unwrapping the NULL surrogate, and
 * then clears the reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class NullSurrogateEmitter(
    private val ref: Ref.ObjectRef<Any?>,
    private val collector: FlowCollector<Any?>,
) {
    suspend fun emitValue() {
        val value = ref.element
        // The NULL surrogate stands for a real null value
        @Suppress("UNCHECKED_CAST")
        collector.emit(if (value === NULL) null else value)
        // This line runs only if emit returns normally, so a failed emit leaves the value in
        // place.
        ref.element = null
    }
}
