/*
 * Suspends while emitting null into the collector of nullable values.
 */
package unnamed

import unnamed.LatestJobCollector

suspend fun <T> LatestJobCollector<T?>.emitNull() = emit(null)
