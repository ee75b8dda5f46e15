/*
 * Casts owner to a Flow and suspends until it yields its first element, or null if it completes
 * empty.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

suspend fun <T> firstOrNullContinuation(owner: Any): T? {
    return (owner as Flow<T>).firstOrNull()
}
