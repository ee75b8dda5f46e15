/*
 * Keeps filterNotNullTo's channels, iterator and step across suspensions, so copying non-null
 * elements resumes where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "DEPRECATION", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.filterNotNullTo

// Continuation of filterNotNullTo(SendChannel): holds its suspended locals and re-enters it with itself on resume.
class FilterNotNullContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var destination: SendChannel<*>? = null
    var source: ReceiveChannel<*>? = null
    var iterator: ChannelIterator<*>? = null
    var result: Any? = null
    /**
     * Step at which filterNotNullTo suspended.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the step in the low bits, which marks this as a resumed call
        // rather than a new one.
        this.label = label or Int.MIN_VALUE
        val filterNotNullTo: suspend ReceiveChannel<Any?>.(SendChannel<Any>) -> SendChannel<Any> =
            ReceiveChannel<Any?>::filterNotNullTo
        // Receiver and argument are null because filterNotNullTo reads them back from this
        // object's fields.
        return (filterNotNullTo as (ReceiveChannel<*>?, SendChannel<*>?, Continuation<*>) -> Any?)(null, null, this)
    }
}
