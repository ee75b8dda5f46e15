/*
 * Forwards each value downstream after clearing a shared flag, so the flag's owner can tell that a
 * value arrived.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class OnceFlagCollector<T>(
    private val flag: Ref.BooleanRef,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The flag is cleared before emitting, so it is false even if downstream suspends or
        // throws.
        flag.element = false
        downstream.emit(value)
    }
}
