package unnamed

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.sync.MutexImpl

class MutexUnlockHandler(
    val mutex: MutexImpl,
    val waiter: LockWaiter,
    val selector: Int,
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    /**
     * The cause is never read; every selector ends by unlocking with waiter.owner, once per call.
     */
    override fun invoke(cause: Throwable?) {
        when (selector) {
            0 -> mutex.unlock(waiter.owner)
            else -> {
                // Writes the waiter's owner into the mutex through its field updater before unlocking
                MutexImpl.i.set(mutex, waiter.owner)
                mutex.unlock(waiter.owner)
            }
        }
    }
}
