/*
 * Delegates to the flow's collectTo, which fills the given producer scope.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

private suspend fun <T> ChannelFlow<T>.collect(scope: ProducerScope<T>) = collectTo(scope)
