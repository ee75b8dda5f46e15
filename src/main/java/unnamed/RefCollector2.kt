/*
 * Collects a flow into a shared Ref, keeping only the most recently emitted value.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RefCollector2(
    private val result: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    result.element = value
  }
}
