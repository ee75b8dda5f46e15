/*
 * Flow that collects the source through a TransformCollector, which is given this flow's key
 * selector and equivalence and a previous-key holder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

class DistinctFlow(
    val source: Flow<Any?>,
    val keySelector: (Any?) -> Any?,
    val keyEquivalence: (Any?, Any?) -> Boolean
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {

        val previousKey = Ref.ObjectRef<Any?>()
        // Each collect starts with a fresh holder set to the NULL marker, so a real null key can
        // be told apart from no key yet.
        previousKey.element = NULL
        source.collect(TransformCollector(this, previousKey, collector))
    }
}
