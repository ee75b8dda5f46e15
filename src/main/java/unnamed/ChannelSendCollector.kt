/*
 * Forwards each emitted flow value into a producer's channel, suspending until the channel accepts
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class ChannelSendCollector(private val scope: ProducerScope<Any?>, private val mode: Int) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // null values travel through the channel as the NULL surrogate
    when (mode) {
      // Mode 0 sends through the channel object directly; every other mode sends through the
      // scope.
      0 -> scope.channel.send(value ?: NULL)
      1 -> scope.send(value ?: NULL)
      else -> scope.send(value ?: NULL)
    }
  }
}
