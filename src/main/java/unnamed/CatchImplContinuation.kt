/*
 * Exposes the library-internal catchImpl as a public suspend function; the file-level suppression
 * lets the call compile.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

suspend fun <T> CatchImplContinuation(flow: Flow<T>, collector: FlowCollector<T>): Throwable? {
	return flow.`catchImpl`(collector)
}
