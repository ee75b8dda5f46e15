/*
 * Function object that forwards a select registration for a mutex's lock clause to
 * onLockRegFunction, passing the select instance and parameter unchanged.
 */
package unnamed

import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl

object OnLockRegistration : (MutexImpl, SelectInstance<*>, Any?) -> Unit {

    override operator fun invoke(mutex: MutexImpl, select: SelectInstance<*>, param: Any?) {
        mutex.onLockRegFunction(select, param)
    }
}
