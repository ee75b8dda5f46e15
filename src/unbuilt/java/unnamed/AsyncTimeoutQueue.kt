package unnamed

import java.util.concurrent.TimeUnit
import okio.AsyncTimeout

object AsyncTimeoutQueue {
    /**
     * Callers must hold the lock behind AsyncTimeout.condition, since the list is shared with the
     * watchdog and signal needs that lock.
     */
    fun scheduleTimeout(node: AsyncTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
        // Start the watchdog thread and create the head node when the first timeout is scheduled.
        if (AsyncTimeout.head == null) {
            AsyncTimeout.head = AsyncTimeout()
            WatchdogThread().start()
        }

        val now = System.nanoTime()
        if (timeoutNanos != 0L && hasDeadline) {
            // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap around,
            // Math.min() is undefined for absolute values, but meaningful for relative ones.
            node.timeoutAt = now + minOf(timeoutNanos, node.deadlineNanoTime() - now)
        } else if (timeoutNanos != 0L) {
            node.timeoutAt = now + timeoutNanos
        } else if (hasDeadline) {
            node.timeoutAt = node.deadlineNanoTime()
        } else {
            // A node with neither a timeout nor a deadline must never be scheduled.
            throw AssertionError()
        }

        // Insert the node in sorted order.
        val remainingNanos = node.remainingNanos(now)
        var prev = AsyncTimeout.head!!
        while (true) {
            // Strict less-than puts a node after others with equal remaining time, so ties keep
            // insertion order.
            if (prev.next == null || remainingNanos < prev.next!!.remainingNanos(now)) {
                node.next = prev.next
                prev.next = node
                if (prev === AsyncTimeout.head) {
                    AsyncTimeout.condition.signal() // Wake up the watchdog when inserting at the front.
                }
                break
            }

            prev = prev.next!!
        }
    }

    /** Removes the node from the queue; throws if the node isn't queued. */
    fun cancelScheduledTimeout(node: AsyncTimeout) {
        // Traverse the queue to find the previous node. Use the sentinel if node is at the head.
        var prev: AsyncTimeout? = AsyncTimeout.head
        while (true) {
            if (prev == null) throw IllegalStateException("node was not found in the queue")
            if (prev.next === node) break
            prev = prev.next
        }

        // Unlink the node.
        prev!!.next = node.next
        // Clearing next stops a removed node from still pointing into the queue.
        node.next = null
    }

    /**
     * Removes and returns the node at the head of the list, waiting for it to time out if necessary.
     * This returns [AsyncTimeout.head] if the queue stayed empty until the idle timeout elapsed,
     * and null if the wait ended otherwise.
     */
    @Throws(InterruptedException::class)
    fun awaitTimeout(): AsyncTimeout? {
        // Get the next eligible node.
        var node = AsyncTimeout.head!!.next

        // The queue is empty. Wait for something to be enqueued.
        if (node == null) {
            val startNanos = System.nanoTime()
            AsyncTimeout.condition.await(
                AsyncTimeout.IDLE_TIMEOUT_MILLIS,
                TimeUnit.MILLISECONDS
            )
            // A wake-up from a newly queued node, or before the idle time elapses, returns null so
            // the caller looks again.
            return if (AsyncTimeout.head!!.next == null &&
                System.nanoTime() - startNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS
            ) AsyncTimeout.head else null
        }

        val waitNanos = node.remainingNanos(System.nanoTime())

        // The head of the queue hasn't timed out yet. Await that.
        if (waitNanos > 0) {
            AsyncTimeout.condition.await(
                waitNanos,
                TimeUnit.NANOSECONDS
            )
            // Returns null rather than the node, since an earlier node may have been inserted
            // meanwhile; the caller must retry.
            return null
        }

        // The head of the queue has timed out. Remove it.
        AsyncTimeout.head!!.next = node.next
        node.next = null
        node.state = 2 // timed out
        return node
    }
}
