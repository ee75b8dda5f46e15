/*
 * Flow collector that counts emissions by incrementing a shared IntRef and ignores each value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class CountingCollector(private val counter: Ref.IntRef) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        ++counter.element
    }
}
