/*
 * Wraps a suspending producer lambda as a kotlinx ChannelFlow. When the flow is collected, the
 * base class opens a producer scope and collectTo runs the lambda in it, so every value it sends
 * reaches the collector through a channel. Operators such as buffer or flowOn fuse by calling
 * create, which rebuilds the flow around the same lambda with new settings.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * Channel flow whose producer runs [block].
 */
@OptIn(InternalCoroutinesApi::class)
internal open class BlockChannelFlow<T>(
	private val block: suspend ProducerScope<T>.() -> Unit,
	context: CoroutineContext = EmptyCoroutineContext,
	capacity: Int = -2,
	onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
	/**
	 * The flow completes when the block returns, because the producer's channel is closed when its
	 * coroutine ends.
	 */
	override suspend fun collectTo(scope: ProducerScope<T>) = block(scope)

	/**
	 * A new instance is returned, so fusing never changes the settings of this flow.
	 */
	override fun create(
		context: CoroutineContext,
		capacity: Int,
		onBufferOverflow: BufferOverflow
	): ChannelFlow<T> = BlockChannelFlow(block, context, capacity, onBufferOverflow)

	override fun toString(): String = "block[$block] -> ${super.toString()}"
}
