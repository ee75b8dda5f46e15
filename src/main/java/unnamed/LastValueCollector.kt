/*
 * Collector that keeps only the latest emitted value in the shared reference, overwriting earlier
 * ones.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class LastValueCollector(private val target: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.element = value
    }
}
