/*
 * A coroutine whose completion wakes blockedThread, the thread that is parked waiting for its
 * result.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.EventLoop
import kotlinx.coroutines.timeSource

class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    val blockedThread: Thread,
    val eventLoop: EventLoop?
) : AbstractCoroutine<T>(parentContext, true, true) {

    override val isScopedCoroutine: Boolean
        get() = true

    override fun afterCompletion(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != blockedThread)
            timeSource?.unpark(blockedThread) ?: LockSupport.unpark(blockedThread)
    }
}
