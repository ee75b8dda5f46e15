/*
 * Runs a suspending predicate on each emitted value and increments the shared counter whenever it
 * returns true.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CountingFlowCollector2(private val action: (suspend (Any?) -> Boolean), private val count: Ref.IntRef) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (action(value)) count.element++
    }
}
