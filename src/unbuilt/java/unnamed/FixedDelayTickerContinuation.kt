/*
 * Continuation for fixedDelayTicker that keeps its delay, channel and resumed result in fields
 * between suspensions; invokeSuspend records the result and re-enters the ticker with itself so it
 * continues where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.fixedDelayTicker

class FixedDelayTickerContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var delay: Long = 0
    var channel: SendChannel<Unit>? = null
    var result: Any? = null
    var stateFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit marks a resumption, so the ticker restores its state from these
        // fields and the zero and null arguments below are not read.
        stateFlags = stateFlags or 0x80000000.toInt()
        // Re-enters the ticker with this continuation to resume its suspended state
        return (::fixedDelayTicker as (Long, Long, SendChannel<Unit>?, Continuation<Any?>) -> Any?)(0L, 0L, null, this)
    }
}
