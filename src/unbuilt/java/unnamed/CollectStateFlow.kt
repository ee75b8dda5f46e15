/*
 * Collects a StateFlow through a wrapper collector that is given a fresh started flag.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

suspend fun StateFlow<Object?>.collectStateFlow(collector: FlowCollector<Object?>) {
    // A new flag for each call, so separate collections never share it.
    val started = Ref.BooleanRef()
    val newCollector = StartOnceCollector(started, collector)
    collect(newCollector)
}
