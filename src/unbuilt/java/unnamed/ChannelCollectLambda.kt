/*
 * Handles one receive result from a channel: a value is stored in the shared lastValue reference,
 * and a close stores the DONE marker.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.flow.internal.DONE
import kotlin.jvm.internal.Ref

suspend fun ChannelCollectLambda(result: ChannelResult<Any?>, lastValue: Ref.ObjectRef<Any?>, channel: ReceiveChannel<Any?>) {
    if (result.isFailure) {
        // A close with a cause rethrows it here, so neither the cancel nor DONE happens.
        result.exceptionOrNull()?.let {throw it}
        // Channel closed without an error: stop the producer and mark the end
        channel.cancel(ChildCancelledException())
        lastValue.element  = DONE
    } else {
        lastValue.element  = result.getOrThrow()
    }
}
