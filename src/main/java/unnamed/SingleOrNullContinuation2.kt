/*
 * Suspends while collecting the flow and returns its only element, or null when it is empty or has
 * more than one.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.singleOrNull

class SingleOrNullContinuation2{
    suspend operator fun <T> invoke(flow: Flow<T>): T? = flow.singleOrNull()
}
