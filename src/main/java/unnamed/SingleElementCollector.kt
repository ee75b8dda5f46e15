@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

/**
 * Stores the single emitted element; the reference starts out holding the NULL marker.
 */
class SingleElementCollector<T>(private val elementRef: Ref.ObjectRef<Any?>) : FlowCollector<T> {
    override suspend fun emit(element: T) {
        // Only the initial NULL marker means empty, so a second emit finds the slot filled and
        // fails instead of overwriting the first element.
        if (elementRef.element !== NULL) throw IllegalArgumentException("Flow has more than one element")
        elementRef.element = element
    }
}
