@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.BroadcastChannelImpl

// Keeps the suspended state of BroadcastChannelImpl.send between resumptions.
class BroadcastSendContinuation(
    val channel: BroadcastChannelImpl<Any?>,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var savedChannel: BroadcastChannelImpl<Any?>? = null
    var element: Any? = null
    var iterator: Iterator<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before re-entering send so it can read the outcome of the last suspension.
        this.result = result
        // The top bit of label marks this as a resumed call; the lower bits keep the suspension
        // point.
        label = label or Int.MIN_VALUE
        // Re-enters send with this continuation so it restores its saved state
        return (channel::send as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
