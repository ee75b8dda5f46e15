/*
 * Takes one element from a channel, turns the internal NULL marker back into null, and emits
 * transform(key, value) downstream. Visibility checks are suppressed so the coroutines library's
 * internal NULL and AbortFlowException can be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.getOrElse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL

class ChannelCollectorJob<T1, T2, R>(private val channel: ReceiveChannel<Any>,private val downstream: FlowCollector<R>, private val transform: suspend (T1, T2) -> R,private val key: T1,private val job: CompletableJob){
    suspend operator fun invoke(){
        // If the channel closed with a cause, that cause is rethrown; if it closed normally, an
        // AbortFlowException tied to job ends the flow.
        val received = channel.receiveCatching().getOrElse { throw it ?: AbortFlowException(job) }
        // NULL stands in for null values sent through the channel
        @Suppress("UNCHECKED_CAST")
        val value = (if (received === NULL) null else received) as T2
        downstream.emit(transform(key, value))
    }
}
