/*
 * Forwards one START command downstream on the first positive count, then sets the shared flag so
 * later positive counts send nothing.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

internal class StartOnceCollector(
    private val started: Ref.BooleanRef,
    private val downstream: FlowCollector<SharingCommand>
) : FlowCollector<Int> {
    suspend fun emitStart(value: Int) {
        // Counts of zero or below never start sharing.
        if (value <= 0) return
        if (!started.element) {
            started.element = true
            downstream.emit(SharingCommand.START)
        }
    }

    override suspend fun emit(value: Int) {
        emitStart(value)
    }
}
