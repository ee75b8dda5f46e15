/*
 * Function object that casts its receiver to MutexImpl and passes owner and result to
 * onLockProcessResult.
 */
package unnamed

import kotlinx.coroutines.sync.MutexImpl

object MutexLockResultFunction : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, owner: Any?, result: Any?): Any? {
        val mutex: MutexImpl = receiver as MutexImpl
        return mutex.onLockProcessResult(owner, result)
    }
}
