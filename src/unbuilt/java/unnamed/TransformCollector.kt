/*
 * Collector behind a distinct-until-changed flow. Each value's key comes from keySelector and is
 * compared with the previous key through areEquivalent. Equivalent values are dropped. Otherwise
 * the key is recorded and the value is forwarded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class TransformCollector(
    private val distinctFlow: DistinctFlow,
    private val previousKey: Ref.ObjectRef<Any?>,
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    val key = distinctFlow.keySelector.invoke(value)
    val prevKey = previousKey.element
    // NULL marks "no key yet", so the first value always passes.
    if (prevKey !== NULL && distinctFlow.areEquivalent.invoke(prevKey, key)) return

    previousKey.element = key
    collector.emit(value)
  }
}
