/*
 * Continuation object for a suspended consume() call over a ReceiveChannel. It stores the block,
 * channel and iterator between suspensions, and on resumption it records the result and re-enters
 * consume() with itself so execution continues from label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel

internal class ChannelConsumeContinuation(
    uCont: Continuation<Any?>
) : ContinuationImpl(uCont) {
    /**
     * Setting the sign bit marks this call as a resumption.
     */
    override fun invokeSuspend(result: Any?): Any? { label = label or Int.MIN_VALUE
        this.result = result
        // Resumes consume() with this continuation; its state is restored from the fields below
        return (::consume as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var block: Function1<*, *>? = null
    @JvmField var channel: ReceiveChannel<*>? = null
    @JvmField var iterator: ChannelIterator<*>? = null
}
