/*
 * Continuation for the channel minWith operation that keeps the comparator, channel, iterator and
 * first element in fields across suspensions; invokeSuspend stores the resumed result and
 * re-enters minWith with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION", "DEPRECATION_ERROR")

package unnamed

import java.util.Comparator

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.minWith

class MinWithContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var comparator: Comparator<Any?>? = null
    var channel: ReceiveChannel<Any?>? = null
    /**
     * The iterator is kept so receiving continues from the same position after a suspension.
     */
    var iterator: ChannelIterator<Any?>? = null
    var first: Any? = null
    var result: Any? = null
    var stateFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit marks a resumption, so minWith restores its state from these fields
        // and the null channel and comparator below are not read.
        stateFlags = stateFlags or 0x80000000.toInt()
        // Re-enters minWith with this continuation to resume its suspended state
        return (ReceiveChannel<Any?>::minWith as (ReceiveChannel<Any?>?, Comparator<Any?>?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
