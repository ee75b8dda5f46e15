/*
 * Cancel handler that disposes every node's handle in array order whenever it is invoked, whatever
 * the cause, including null.
 */
package unnamed

import kotlinx.coroutines.CancelHandler

class DisposeHandlersOnCancel(val handles: Array<DisposableHandleNode>) : CancelHandler() {
    fun disposeAll() {
        for (handle in handles) handle.handle.dispose()
    }

    override fun invoke(cause: Throwable?) = disposeAll()

    override fun toString(): String = "DisposeHandlersOnCancel[$handles]"
}
