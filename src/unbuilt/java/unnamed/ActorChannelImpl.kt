/*
 * Actor channel that creates its body coroutine up front but runs it only after start or onStart
 * is called. send, trySend, offer and close each call start before delegating to the base class.
 * Registering onSend in a select calls onStart directly. The body gets this object as both its
 * receiver and its completion, so the body's result goes to this coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OVERRIDE_DEPRECATION", "DEPRECATION")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.selects.SelectClause2
import kotlinx.coroutines.selects.SelectClause2Impl
import kotlinx.coroutines.selects.SelectInstance

/**
 * Actor whose body starts lazily on the first send, offer or close.
 */
class ActorChannelImpl(
    context: CoroutineContext,
    channel: Channel<Any?>,
    block: suspend ActorScope<Any?>.() -> Unit
) : ChannelCoroutineBase<Any?>(context, channel, false) {

    /**
     * Created unintercepted and not yet started. onStart starts it cancellably, which applies the
     * context's dispatcher.
     */
    @JvmField
    val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    /**
     * Starts the actor, then registers the send with the select.
     */
    fun registerOnSend(select: SelectInstance<*>, element: Any?) {
        // The body is started before the send is registered, so the actor is running to take the
        // element.
        onStart()
        super.onSend.regFunc.invoke(this, select, element)
    }

    override fun close(cause: Throwable?): Boolean {
        // The channel is closed first and then started, so a body that has not run yet starts and
        // finds the channel closed. The base class result is returned unchanged.
        val closed = super.close(cause)
        this.start()
        return closed
    }

    override val onSend: SelectClause2<Any?, SendChannel<Any?>>
        get() {
            @Suppress("UNCHECKED_CAST")
            val regFunc = ActorChannelImpl::registerOnSend as Function3<Any, SelectInstance<*>, Any?, Unit>
            // Only registration is replaced. Result processing still comes from the base clause.
            return SelectClause2Impl(this, regFunc, super.onSend.processResFunc)
        }

    override fun offer(element: Any?): Boolean {
        this.start()
        return super.offer(element)
    }

    override fun onStart() {
        continuation.startCoroutineCancellable(this)
    }

    override suspend fun send(element: Any?) {
        this.start()
        super.send(element)
    }

    override fun trySend(element: Any?): ChannelResult<Unit> {
        this.start()
        return super.trySend(element)
    }

}
