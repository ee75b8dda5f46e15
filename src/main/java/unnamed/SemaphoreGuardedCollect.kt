package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.sync.Semaphore

/**
 * Collects the flow into the collector and releases the semaphore afterwards, also on failure.
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun <T> Flow<T>.SemaphoreGuardedCollect(
    collector: SendingCollector<T>,
    semaphore: Semaphore,
) {
    try {
        collect(collector)
    } finally {
        // Runs whether collect completes, throws or is cancelled, so release happens once per
        // call.
        semaphore.release()
    }
}
