/*
 * Suspending extension that emits one null value through the collector.
 */
package unnamed

internal suspend fun OnceFlagCollector.emitContinued() {
    emit(null)
}
