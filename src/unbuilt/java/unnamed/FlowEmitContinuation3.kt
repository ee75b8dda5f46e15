/*
 * Suspending helper that passes a Unit value to the collector's emit.
 */
package unnamed

suspend fun FlowEmitContinuation3(collector: AccumulatingCollector2, value: Unit) {
    collector.emit(value)
}
