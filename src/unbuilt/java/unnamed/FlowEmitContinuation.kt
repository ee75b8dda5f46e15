/*
 * Suspends while emitting a null value into the TakeFirstCollector.
 */
package unnamed

import unnamed.TakeFirstCollector

suspend fun TakeFirstCollector.emitNull() = emit(null)
