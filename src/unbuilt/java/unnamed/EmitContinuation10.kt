package unnamed

/**
 * Emits a single null value into the collector and suspends while emit runs.
 */
suspend fun EmitContinuation10(flowCollector: EmittingCollector) {
    flowCollector.emit(null)
}
