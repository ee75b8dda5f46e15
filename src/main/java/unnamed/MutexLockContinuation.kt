/*
 * Runs an action under the mutex and always releases it afterwards.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

suspend fun Mutex.withLock(owner: Any? = null, action: () -> Any?): Any? {
    lock(owner)
    try {
        return action()
    } finally {
        unlock(owner)
    }
}
