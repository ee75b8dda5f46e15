/*
 * Keeps the suspended state of ChannelsKt.indexOf: the channel and its iterator, the element
 * sought, the running index, the resume result and a state label.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelsKt
import kotlinx.coroutines.channels.ReceiveChannel

class IndexOfContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var element: Any? = null
    var result: Any? = null
    var label = 0
    var indexRef: Ref.IntRef? = null
    var channel: ReceiveChannel<*>? = null
    var iterator: ChannelIterator<*>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting label's sign bit flags a resumption before indexOf is re-entered with null
        // arguments and this object.
        this.label = this.label or Int.MIN_VALUE
        return ChannelsKt.indexOf(null, null, this)
    }
}
