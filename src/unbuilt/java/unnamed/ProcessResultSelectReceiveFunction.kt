/*
 * Adapts BufferedChannel.processResultSelectReceive to a three-argument function by casting the
 * first argument to the channel.
 */
package unnamed

import kotlinx.coroutines.channels.BufferedChannel

object ProcessResultSelectReceiveFunction : (Any, Any?, Any?) -> Any? {
    override fun invoke(p1: Any, p2: Any?, p3: Any?): Any? {
        return (p1 as BufferedChannel<*>).processResultSelectReceive(p2, p3)
    }
}
