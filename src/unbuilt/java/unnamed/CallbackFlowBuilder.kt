/*
 * A channel-backed flow for callback producers. The block runs through ChannelFlowBuilder, and
 * collection then checks that the channel was closed before the block returned. create lets fusion
 * with context, buffer or overflow changes produce another CallbackFlowBuilder, so fused flows
 * keep the check.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

public class CallbackFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {
    /**
     * Reuses the same block with the fused parameters, so operators such as buffer or flowOn do
     * not drop the closed-channel check.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> = CallbackFlowBuilder(block, context, capacity, onBufferOverflow)

    // The block must not return before the channel is closed (awaitClose)
    override suspend fun collectTo(scope: ProducerScope<T>) {
        // Runs the user block through the parent.
        super.collectTo(scope)
        // An awaitClose call returns only once the channel is closed, so a channel still open here
        // means the block returned early.
        if (!scope.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details."
            )
        }
    }
}
