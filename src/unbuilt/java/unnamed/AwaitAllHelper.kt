/*
 * Waits for a whole array of deferred values by suspending on one cancellable continuation. Each
 * deferred gets a completion node that holds the continuation. A shared disposer is then attached
 * to every node, and a counter set to the array size is kept for the nodes.
 */
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Starts every deferred of [deferreds] and suspends until the registered completion handlers
 * resume the continuation.
 */
class AwaitAllHelper<T>(val deferreds: Array<Deferred<T?>>) {
    // Counted down through notCompletedCountUpdater, which looks this field up by name.
    @Volatile
    private var `notCompletedCount$volatile` = deferreds.size

    public final suspend fun awaitAll(): Any? {
        // The block runs once, while the caller is suspended.
        return suspendCancellableCoroutine<Any?> { continuation ->
            val size = deferreds.size
            val handlers = arrayOfNulls<ChildDisposeHandle>(size)
            var index = 0
            // Each deferred is started before its completion node is registered, so lazily started
            // ones also begin running.
            while (index < size) {
                val nextIndex = index + 1
                val deferred = deferreds[index]
                deferred.start()
                val node = ChildDisposeHandle(this, continuation)
                node.handle = deferred.invokeOnCompletion(node)
                handlers[index] = node
                index = nextIndex
            }
            val disposer = DisposeHandlersOnCancel(this, handlers)
            // The loop above filled every slot, so the non-null assertion cannot fail here.
            for (handler in handlers) {
                ChildDisposeHandle.disposerUpdater.set(handler!!, disposer)
            }
            // A deferred may already have completed and finished the continuation during
            // registration. In that case the nodes are disposed at once instead of waiting for
            // cancellation.
            if (continuation.isCompleted) {
                disposer.disposeAll()
            } else {
                continuation.invokeOnCancellation(disposer)
            }
        }
    }

    companion object {
        @JvmField
        val notCompletedCountUpdater: AtomicIntegerFieldUpdater<AwaitAllHelper<*>>

        init {
            // The field is found by its string name, so renaming that field breaks class
            // initialization.
            notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(AwaitAllHelper::class.java, "notCompletedCount\$volatile")
        }
    }
}
