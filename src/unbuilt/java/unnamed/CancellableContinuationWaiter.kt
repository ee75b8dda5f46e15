/*
 * Waiter adapter around a Boolean cancellable continuation that passes segment-and-index
 * cancellation registration on to the continuation's implementation class.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment

class CancellableContinuationWaiter(@JvmField val continuation: CancellableContinuation<Boolean>) : Waiter {
    @JvmField
    val continuationImpl: CancellableContinuationImpl<Boolean> = continuation as CancellableContinuationImpl<Boolean>

    override fun invokeOnCancellation(segment: Segment<*>, index: Int) {
        continuationImpl.invokeOnCancellation(segment, index)
    }
}
